package app.library.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Description
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of the library's empty state: a document. */
fun emptyDocsIcon(): ImageVector = Icons.Outlined.Description
