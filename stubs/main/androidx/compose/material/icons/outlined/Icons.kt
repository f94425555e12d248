// Stand-in for the Material icons of Icons.Outlined: placeholders named after each icon (see Icons.kt).
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

val Icons.Outlined.AutoAwesomeMotion: ImageVector get() = namedIcon("Outlined.AutoAwesomeMotion", false)
val Icons.Outlined.Delete: ImageVector get() = namedIcon("Outlined.Delete", false)
val Icons.Outlined.Edit: ImageVector get() = namedIcon("Outlined.Edit", false)
val Icons.Outlined.NotificationsNone: ImageVector get() = namedIcon("Outlined.NotificationsNone", false)
val Icons.Outlined.WarningAmber: ImageVector get() = namedIcon("Outlined.WarningAmber", false)
