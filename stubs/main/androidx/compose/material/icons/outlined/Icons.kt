// Stand-in for the Material icons of Icons.Outlined: placeholders named after each icon (see Icons.kt).
package androidx.compose.material.icons.outlined

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * These vectors have no paths and draw nothing, unlike Material's icons, which carry each glyph's
 * path.
 */
val Icons.Outlined.AutoAwesomeMotion: ImageVector get() = namedIcon("Outlined.AutoAwesomeMotion", false)
val Icons.Outlined.Delete: ImageVector get() = namedIcon("Outlined.Delete", false)
val Icons.Outlined.Edit: ImageVector get() = namedIcon("Outlined.Edit", false)
val Icons.Outlined.NotificationsNone: ImageVector get() = namedIcon("Outlined.NotificationsNone", false)
val Icons.Outlined.WarningAmber: ImageVector get() = namedIcon("Outlined.WarningAmber", false)
val Icons.Outlined.Description: ImageVector get() = namedIcon("Outlined.Description", false)
val Icons.Outlined.EmojiEvents: ImageVector get() = namedIcon("Outlined.EmojiEvents", false)
val Icons.Outlined.UploadFile: ImageVector get() = namedIcon("Outlined.UploadFile", false)
