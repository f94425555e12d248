// Stand-in for Compose UI's ColorSpace under its minified name (s0.d_2).
package s0

import androidx.compose.ui.graphics.colorspace.ColorSpace

class d_2(name: String) : ColorSpace(name)
