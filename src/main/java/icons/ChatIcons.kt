package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Folder
import androidx.compose.ui.graphics.vector.ImageVector

/** The copy-to-clipboard icon of a chat reply. */
val CopyIcon: ImageVector get() = Icons.Filled.ContentCopy

/** The icon of starting a new agent conversation. */
fun newConversationIcon(): ImageVector = androidx.compose.material.icons.Icons.Filled.Add

/** The icons of the chat's document picker rows. */
object PickerIcons {
    fun documentIcon(): ImageVector = androidx.compose.material.icons.Icons.Filled.Folder

    fun clearIcon(): ImageVector = androidx.compose.material.icons.Icons.Filled.Close
}
