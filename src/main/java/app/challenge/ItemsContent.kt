/*
 * Renders one lazy-list row, chosen by kind. Kind 0 draws a deck from the active deck list, and
 * any other kind draws a document card from the home state. Each row gets a click handler built
 * from the shared callback.
 */
package app.challenge

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.home.HomeItemClickAction
import com.selvidor.app.feature.home.HomeUiState
import com.selvidor.app.feature.planner.appurtenance

private class ItemsContent(
    private val kind: Int,
    private val source: Any,
    private val callback: Function1<*, *>,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val state = source as State<DeckListUi>
                val deck = state.value.activeDecks[index]
                // The handler is remembered per callback, state and index and looks up the id only
                // when clicked, so if the list changes after composition, the deck at that
                // position when clicked is used.
                val onClick = remember(callback, state, index) { { (callback as (String) -> Unit).invoke(state.value.activeDecks[index].id) } }
                DeckRow(deck = deck, onClick = onClick, modifier = appurtenance(Modifier, index + 2, 2))
            }
            else -> {
                val document = (source as HomeUiState).realDocs[index]
                // Only documents in state 3 are clickable.
                val handler = if (document.state == 3) remember(callback, document) { HomeItemClickAction(callback as (Int) -> Unit, document, 1) } else null
                DocumentCard(modifier = appurtenance(Modifier, index + 7, 2), document = document, onClick = handler)
            }
        }
    }
}
