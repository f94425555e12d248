/*
 * A click callback that copies an option's label into a text state; the stored kind does not
 * change what it does.
 */
package app.planner.exam

import androidx.compose.runtime.MutableState

private class SetTextAction(
    private val source: ExamOption,
    private val target: MutableState<String>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        target.value = source.label
    }
}
