/*
 * Bundles several zero-argument click handlers into one Function0, chosen by kind. The captured
 * callback, target and index are only cast and read when invoked, so list state is looked up at
 * tap time rather than at construction.
 */
package app.challenge

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.library.ui.Content
import app.planner.model.LibraryDocument
import com.selvidor.app.feature.planner.PlanShape

internal class ActionLambda(
    private val kind: Int,
    private val index: Int,
    private val callback: Any?,
    private val target: Any?,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> (callback as (String) -> Unit).invoke((target as State<DeckListUi>).value.activeDecks[index].id)
            1 -> (target as MutableState<LibraryDocument?>).value = (callback as Content).documents[index]
            // Caps the requested index at one past the plan's day count; for example, dayCount 4
            // and index 7 passes 5.
            2 -> (callback as (Int) -> Unit).invoke(minOf((target as PlanShape).dayCount + 1, index))
            3 -> {
                // Tapping the selected index again clears the selection.
                val selection = target as MutableIntState
                selection.intValue = if (selection.intValue == index) -1 else index
                // This check reads the updated value, so the callback runs only when a new index
                // was selected, never when the selection was cleared to -1.
                if (selection.intValue == index) (callback as ((Int) -> Unit)?)?.invoke(index)
            }
            else -> return (callback as Regex).find(target as CharSequence, index)
        }
        // Only the final branch returns something other than Unit: the match found by searching
        // target from index, or null.
        return Unit
    }
}
