// Stand-in for Compose foundation's interactions: sources that carry press, drag, focus and hover
// events as a flow. Nothing is pressed on this screen unless code emits it.
package androidx.compose.foundation.interaction

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.Stable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The collect-as-state helpers in this stub count start and end events, whereas Compose keeps a
 * list of open interactions and removes the one each end event names; so here an end event with no
 * matching start still lowers the count, which is floored at zero.
 */
interface Interaction

@Stable
interface InteractionSource {
    val interactions: Flow<Interaction>
}

@Stable
interface MutableInteractionSource : InteractionSource {
    suspend fun emit(interaction: Interaction)
    fun tryEmit(interaction: Interaction): Boolean
}

fun MutableInteractionSource(): MutableInteractionSource = MutableInteractionSourceImpl()

private class MutableInteractionSourceImpl : m.m_2, interaction.InteractionSource, sources.MutableSource {
    override val interactions = MutableSharedFlow<Interaction>(extraBufferCapacity = 16)
    override suspend fun emit(interaction: Interaction) = interactions.emit(interaction)
    override fun tryEmit(interaction: Interaction): Boolean = interactions.tryEmit(interaction)
}

// The minified spellings (package m) read each event's field as `a`.
object PressInteraction {
    class Press(val pressPosition: Long) : Interaction { val a: Long get() = pressPosition }
    class Release(val press: Press) : Interaction { val a: Press get() = press }
    class Cancel(val press: Press) : Interaction { val a: Press get() = press }
}

object DragInteraction {
    class Start : Interaction
    class Stop(val start: Start) : Interaction { val a: Start get() = start }
    class Cancel(val start: Start) : Interaction { val a: Start get() = start }
}

object FocusInteraction {
    class Focus : Interaction
    class Unfocus(val focus: Focus) : Interaction { val a: Focus get() = focus }
}

object HoverInteraction {
    class Enter : Interaction
    class Exit(val enter: Enter) : Interaction { val a: Enter get() = enter }
}

@Composable
private fun InteractionSource.collectState(start: (Interaction) -> Boolean, end: (Interaction) -> Boolean): State<Boolean> {
    val state = remember { mutableStateOf(false) }
    val source = this
    LaunchedEffect(source) {
        var active = 0
        source.interactions.collect {
            if (start(it)) active++ else if (end(it)) active = maxOf(0, active - 1)
            state.value = active > 0
        }
    }
    return state
}

@Composable
fun InteractionSource.collectIsPressedAsState(): State<Boolean> =
    collectState({ it is PressInteraction.Press }, { it is PressInteraction.Release || it is PressInteraction.Cancel })

@Composable
fun InteractionSource.collectIsFocusedAsState(): State<Boolean> =
    collectState({ it is FocusInteraction.Focus }, { it is FocusInteraction.Unfocus })

@Composable
fun InteractionSource.collectIsHoveredAsState(): State<Boolean> =
    collectState({ it is HoverInteraction.Enter }, { it is HoverInteraction.Exit })

@Composable
fun InteractionSource.collectIsDraggedAsState(): State<Boolean> =
    collectState({ it is DragInteraction.Start }, { it is DragInteraction.Stop || it is DragInteraction.Cancel })
