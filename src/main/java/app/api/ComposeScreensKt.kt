package app.api

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.diagram.DiagramNoteContent
import app.diagram.GenerationUiState
import app.planner.content.ComposeState
import app.planner.model.DiagramNote
import app.theme.LocalExtendedColors
import com.selvidor.app.R

/**
 * The app's shared screen pieces that callers reach by their compiled form: each takes the
 * composer and the changed flags last, as compiled composables do, and composes its content
 * through the composer. Members are added here as the screens that call them come in.
 */
object ComposeScreensKt {
    /** A filled button with an icon before its label. */
    @JvmStatic
    fun IconLabelButton(label: String, icon: ImageVector, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.runComposable {
            Button(onClick = onClick) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp))
                Text(label, modifier = Modifier.padding(start = 8.dp))
            }
        }

    /** A row of a list or menu: an icon and a label, tapped as a whole. */
    @JvmStatic
    fun IconLabelItem(label: String, icon: ImageVector, onClick: () -> Unit, composer: Composer, changed: Int) =
        composer.runComposable {
            Row(
                Modifier.clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(20.dp))
                Text(label, style = MaterialTheme.typography.bodyLarge)
            }
        }

    /** A small dot in the accent colour while [enabled], faint otherwise; bit 1 of [mask]: no modifier given. */
    @JvmStatic
    fun StateIndicator(enabled: Boolean, modifier: Modifier?, composer: Composer, changed: Int, mask: Int) =
        composer.runComposable {
            val colors = LocalExtendedColors.current
            androidx.compose.foundation.layout.Box(
                (if (mask and 2 != 0 || modifier == null) Modifier else modifier).size(8.dp)
                    .background(if (enabled) colors.accent else colors.hairline),
            )
        }

    /** The study note of a diagram in a sheet over the diagram, closed by its back arrow. */
    @JvmStatic
    fun DiagramNoteDialog(note: DiagramNote, onDismiss: () -> Unit, composer: Composer, changed: Int) =
        composer.runComposable {
            ModalBottomSheet(onDismissRequest = onDismiss) {
                DiagramNoteContent(LocalExtendedColors.current, onDismiss, note).Content()
            }
        }

    /** The generation state a screen holds. */
    @JvmStatic
    fun currentUiState(state: ComposeState<*>): GenerationUiState = state.value as GenerationUiState

    @JvmStatic
    fun booleanValue(state: MutableState<Boolean>): Boolean = state.value
    /**
     * A chat message row: the message's text, then the [content] slot. The other two callbacks are
     * handed on unused; [position] and [input] go to the restart lambda that replays it.
     */
    @JvmStatic
    fun ChatMessageRow(
        message: app.planner.model.ChatMessage, position: Int, input: Int, content: (b0.i_2, Int) -> Unit,
        first: () -> Unit, second: () -> Unit, composer: b0.i_2, changed: Int, changed1: Int,
    ) {
        val c = (composer as Composer).startRestartGroup(0x3a1c0e07)
        c.runComposable { Text(message.text) }
        content(c, 0)
        (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.agent.AgentInputRowLambda(
            message, position, input, content, first, second, changed, changed1,
        ) as Function2<*, *, *>
    }
}
