// Stand-in for Compose UI's TextStyle.resolveDefaults under an invented holder
// (styling.StyleDefaults).
package styling

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.LayoutDirection

object StyleDefaults {
    @JvmStatic fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle =
        androidx.compose.ui.text.resolveDefaults(style, direction)
}
