package common

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.ui.graphics.vector.ImageVector

/** The information icon of an explanatory note (the agent onboarding's intro box). */
fun infoIcon(): ImageVector = Icons.Filled.Info

/** Icons shared by the cards. */
object CommonIcons {
    /** The trailing arrow of a row that opens something. */
    @JvmStatic fun trailingIcon(): ImageVector = androidx.compose.material.icons.namedIcon("AutoMirrored.Filled.KeyboardArrowRight", autoMirror = true)

    /** The icon of a page that needs signing in. */
    @JvmStatic fun authRequiredIcon(): ImageVector = androidx.compose.material.icons.namedIcon("Filled.Lock")
}
