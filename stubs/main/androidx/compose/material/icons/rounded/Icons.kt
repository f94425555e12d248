// Stand-in for the Material icons of Icons.Rounded: placeholders named after each icon (see Icons.kt).
package androidx.compose.material.icons.rounded

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Each vector here is empty and draws nothing, whereas Material's Rounded icons hold their glyph
 * paths.
 */
val Icons.Rounded.Add: ImageVector get() = namedIcon("Rounded.Add", false)
val Icons.Rounded.AutoAwesome: ImageVector get() = namedIcon("Rounded.AutoAwesome", false)
val Icons.Rounded.Check: ImageVector get() = namedIcon("Rounded.Check", false)
val Icons.Rounded.Close: ImageVector get() = namedIcon("Rounded.Close", false)
val Icons.Rounded.ContentCopy: ImageVector get() = namedIcon("Rounded.ContentCopy", false)
val Icons.Rounded.Download: ImageVector get() = namedIcon("Rounded.Download", false)
val Icons.Rounded.Image: ImageVector get() = namedIcon("Rounded.Image", false)
val Icons.Rounded.Quiz: ImageVector get() = namedIcon("Rounded.Quiz", false)
val Icons.Rounded.Replay: ImageVector get() = namedIcon("Rounded.Replay", false)
