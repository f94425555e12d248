/*
 * Shows one agent message as a bubble, passing the theme's accent colours to AccentColors as the
 * raw bits of each Color's value.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.chat.render.AccentColors
import app.theme.LocalExtendedColors
import com.selvidor.app.feature.agent.MessageBubble
import model.AgentMessage

/** One conversation message as its bubble, in the theme's accent. */
@Composable
fun MessageItem(message: AgentMessage) {
    val colors = LocalExtendedColors.current
    // Rebuilt only when the palette changes, so recompositions under the same theme reuse it.
    val accent = remember(colors) {
        AccentColors(colors.accent.value.toLong(), colors.accentContainer.value.toLong(), colors.onAccentContainer.value.toLong())
    }
    MessageBubble(message, accent, colors.accent)
}
