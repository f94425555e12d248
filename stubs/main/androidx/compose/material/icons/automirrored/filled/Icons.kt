// Stand-in for the Material icons of Icons.AutoMirrored.Filled: placeholders named after each icon (see Icons.kt).
package androidx.compose.material.icons.automirrored.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.AutoMirrored.Filled.ArrowBack: ImageVector get() = namedIcon("AutoMirrored.Filled.ArrowBack", true)
