// Stand-in for the Material icons of Icons.Filled: placeholders named after each icon (see Icons.kt).
package androidx.compose.material.icons.filled

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * The library marks this getter deprecated in favour of Icons.AutoMirrored.Filled.ArrowBack; this
 * stub gives no deprecation warning.
 */
val Icons.Filled.ArrowBack: ImageVector get() = namedIcon("Filled.ArrowBack", false)
val Icons.Filled.ArrowDownward: ImageVector get() = namedIcon("Filled.ArrowDownward", false)
val Icons.Filled.AttachFile: ImageVector get() = namedIcon("Filled.AttachFile", false)
val Icons.Filled.Cancel: ImageVector get() = namedIcon("Filled.Cancel", false)
val Icons.Filled.Check: ImageVector get() = namedIcon("Filled.Check", false)
val Icons.Filled.CheckCircle: ImageVector get() = namedIcon("Filled.CheckCircle", false)
val Icons.Filled.Checklist: ImageVector get() = namedIcon("Filled.Checklist", false)
val Icons.Filled.Close: ImageVector get() = namedIcon("Filled.Close", false)
val Icons.Filled.ContentCopy: ImageVector get() = namedIcon("Filled.ContentCopy", false)
val Icons.Filled.Image: ImageVector get() = namedIcon("Filled.Image", false)
val Icons.Filled.Refresh: ImageVector get() = namedIcon("Filled.Refresh", false)
val Icons.Filled.Schedule: ImageVector get() = namedIcon("Filled.Schedule", false)
val Icons.Filled.Search: ImageVector get() = namedIcon("Filled.Search", false)
/**
 * As with ArrowBack, the library deprecates this getter in favour of its AutoMirrored version; no
 * warning is given here.
 */
val Icons.Filled.Send: ImageVector get() = namedIcon("Filled.Send", false)
val Icons.Filled.Settings: ImageVector get() = namedIcon("Filled.Settings", false)
val Icons.Filled.Stop: ImageVector get() = namedIcon("Filled.Stop", false)
val Icons.Filled.Visibility: ImageVector get() = namedIcon("Filled.Visibility", false)
val Icons.Filled.Warning: ImageVector get() = namedIcon("Filled.Warning", false)
val Icons.Filled.Home: ImageVector get() = namedIcon("Filled.Home", false)
val Icons.Filled.Folder: ImageVector get() = namedIcon("Filled.Folder", false)
val Icons.Filled.DateRange: ImageVector get() = namedIcon("Filled.DateRange", false)
val Icons.Filled.Person: ImageVector get() = namedIcon("Filled.Person", false)
val Icons.Filled.Notifications: ImageVector get() = namedIcon("Filled.Notifications", false)
val Icons.Filled.Psychology: ImageVector get() = namedIcon("Filled.Psychology", false)
val Icons.Filled.Add: ImageVector get() = namedIcon("Filled.Add", false)
val Icons.Filled.Info: ImageVector get() = namedIcon("Filled.Info", false)
val Icons.Filled.School: ImageVector get() = namedIcon("Filled.School", false)
val Icons.Filled.MoreVert: ImageVector get() = namedIcon("Filled.MoreVert", false)
