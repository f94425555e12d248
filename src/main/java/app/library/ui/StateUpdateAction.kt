/*
 * Wraps a block as a no-argument callback that first adjusts a Compose state, with kind choosing
 * how that state is set.
 */
package app.library.ui

import androidx.compose.runtime.MutableState
import app.api.isBusy
import com.selvidor.app.feature.planner.setStateValue

class StateUpdateAction(
    private val block: () -> Any?,
    private val mutableState: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> {
                mutableState.value = null
                block()
            }
            1, 2, 3 -> {
                // The state is overwritten only when isBusy returns false, and the block's result
                // must be a Boolean or the cast throws.
                if (!(mutableState as MutableState<Boolean>).isBusy()) {
                    mutableState.value = block() as Boolean
                }
            }
            4, 5, 6, 7 -> {
                // The state is set to false through setStateValue, and only then does the block
                // run.
                setStateValue(mutableState as MutableState<Boolean>, false)
                block()
            }
            else -> {
                mutableState.value = false
                block()
            }
        }
    }

}
