/*
 * A click callback that writes one fixed string into a text state each time it runs; the stored
 * kind has no effect.
 */
package app.planner.exam

import androidx.compose.runtime.MutableState

private class SetValueAction(
    private val value: String,
    private val target: MutableState<String>,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        target.value = value
    }
}
