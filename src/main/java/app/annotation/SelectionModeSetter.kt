/*
 * A zero-argument callback that sets a selection mode and a flag according to its variant. Variant
 * 0 clears the mode and sets the flag to false; 1 picks WHOLE, 2 picks SINGLE, and any other value
 * picks RANGE, each of these resetting the flag to null.
 */
package app.annotation

import androidx.compose.runtime.MutableState
import app.chat.render.SelectionMode

class SelectionModeSetter(private val selection: MutableState<app.chat.render.SelectionMode?>, private val flag: MutableState<Boolean?>, private val variant: Int) : () -> Unit {
    override fun invoke() {
        when (variant) {
            0 -> {
                selection.value = (null)
                flag.value = (false)
            }
            1 -> {
                selection.value = (app.chat.render.SelectionMode.WHOLE)
                flag.value = (null)
            }
            2 -> {
                selection.value = (app.chat.render.SelectionMode.SINGLE)
                flag.value = (null)
            }
            else -> {
                selection.value = (app.chat.render.SelectionMode.RANGE)
                flag.value = (null)
            }
        }
    }
}
