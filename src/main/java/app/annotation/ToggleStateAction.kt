/*
 * Callback that writes into one MutableState a value fixed by its mode. The value is true, false,
 * null or ClearAll.INSTANCE, or the current Boolean flipped. Modes 25 and 26 write through
 * PlannerComposables.setStateValue instead of assigning directly.
 */
package app.annotation

import androidx.compose.runtime.MutableState
import app.planner.ui.ClearAll
import app.notes.noteKeywords
import com.selvidor.app.feature.planner.PlannerComposables

internal class ToggleStateAction(
    private val mode: Int,
    private val state: MutableState<Any?>,
) : () -> Unit {

    override fun invoke() {
        // Modes 1-4, 7-9 and 11 store null; 0, 12, 14-16, 21, 23 and 27 store true; 5, 6, 13,
        // 17-20, 24 and 28 store false.
        when (mode) {
            0 -> {
                this.state.value = true
            }

            1 -> {
                this.state.value = null
            }

            2 -> {
                this.state.value = null
            }

            3 -> {
                this.state.value = null
            }

            4 -> {
                this.state.value = null
            }

            5 -> {
                this.state.value = false
            }

            6 -> {
                this.state.value = false
            }

            7 -> {
                this.state.value = null
            }

            8 -> {
                this.state.value = null
            }

            9 -> {
                this.state.value = null
            }

            10 -> {
                // Mode 10 is the only one that stores a value that is neither null nor a Boolean,
                // so readers of this state must handle ClearAll.INSTANCE.
                this.state.value = ClearAll.INSTANCE
            }

            11 -> {
                this.state.value = null
            }

            12 -> {
                this.state.value = true
            }

            13 -> {
                this.state.value = false
            }

            14 -> {
                this.state.value = true
            }

            15 -> {
                this.state.value = true
            }

            16 -> {
                this.state.value = true
            }

            17 -> {
                this.state.value = false
            }

            18 -> {
                this.state.value = false
            }

            19 -> {
                this.state.value = false
            }

            20 -> {
                this.state.value = false
            }

            21 -> {
                this.state.value = true
            }

            22 -> {
                // The cast needs the state to hold a non-null Boolean; null or any other type
                // throws before anything is written, e.g. after mode 1 stored null.
                val value = this.state.value as Boolean
                this.state.value = !value
            }

            23 -> {
                this.state.value = true
            }

            24 -> {
                this.state.value = false
            }

            25 -> {
                PlannerComposables.setStateValue(this.state, true)
            }

            26 -> {
                PlannerComposables.setStateValue(this.state, false)
            }

            27 -> {
                this.state.value = true
            }

            28 -> {
                this.state.value = false
            }

            else -> {
                val keywords = noteKeywords
                // Every mode above 28, and any negative mode, lands here and flips the Boolean,
                // e.g. false becomes true, with the same cast rule as mode 22.
                val value = this.state.value as Boolean
                this.state.value = !value
            }
        }
    }
}
