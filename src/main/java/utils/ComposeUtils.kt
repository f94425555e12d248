package utils

import androidx.compose.ui.graphics.vector.ImageVector

/** Icons the slot contents build on first use and keep for every later composition. */
object ComposeUtils {
    /** The "open in new" icon, built by [com.selvidor.app.feature.agent.AgentSlotContent]. */
    var openInNewIcon: ImageVector? = null

    /** The clear (cross) icon of a search field or chip. */
    fun clearIcon(): ImageVector = icons.PickerIcons.clearIcon()
}
