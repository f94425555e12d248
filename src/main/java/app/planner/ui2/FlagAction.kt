package app.planner.ui2

import androidx.compose.runtime.MutableState
import app.reader.Viewport

/**
 * Sets, clears or toggles a state flag depending on [kind].
 * Kind 8 instead returns the zoom of the viewport held in the state.
 */
internal class FlagAction(
    private val flag: MutableState<Any?>,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        // Kind 8 only reads; the state must hold a Viewport.
        if (kind == 8) {
            val viewport = flag.value as Viewport
            return viewport.zoom
        }
        when (kind) {
            4, 14 -> flag.value = null
            11 -> {
                // Kind 11 requires a Boolean already stored; null fails the cast.
                val current = flag.value as Boolean
                flag.value = !current
            }
            0, 2, 5, 6, 9, 12, 15, 17 -> flag.value = true
            else -> flag.value = false
        }
        return Unit
    }
}
