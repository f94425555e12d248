/*
 * Scrolls the wrapped list state directly to the item at index via scrollToItem.
 */
package app.scroll

import kotlinx.coroutines.CoroutineScope
import list.ListStateWrapper

class ScrollToItemLambda(private val holder: ListStateWrapper, private val index: Int) {

    suspend operator fun invoke(scope: CoroutineScope) {
        holder.state.scrollToItem(index)
    }
}
