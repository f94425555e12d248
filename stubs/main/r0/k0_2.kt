// Stand-in for Compose UI's SolidColor under its minified name (r0.k0_2): a = the packed colour.
package r0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor

class k0_2(@JvmField val a: Long) : SolidColor(Color(a.toULong()))
