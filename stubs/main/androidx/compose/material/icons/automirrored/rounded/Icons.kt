// Stand-in for the Material icons of Icons.AutoMirrored.Rounded: placeholders named after each icon (see Icons.kt).
package androidx.compose.material.icons.automirrored.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.AutoMirrored.Rounded.Logout: ImageVector get() = namedIcon("AutoMirrored.Rounded.Logout", true)
