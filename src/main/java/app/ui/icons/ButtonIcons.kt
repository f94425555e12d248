package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.UploadFile
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon before a button's label (the library's upload button). */
fun buttonLeadingIcon(): ImageVector = Icons.Outlined.UploadFile
