// Stand-in for a Material icon getter under an invented holder (profile.ProfileIcons).
package profile

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object ProfileIcons {
    /** The teacher entry's icon. */
    @JvmStatic fun teacherIcon(): ImageVector = namedIcon("Filled.School")
}
