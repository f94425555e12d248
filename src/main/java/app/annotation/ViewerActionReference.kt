/*
 * Callback for the viewer. Mode 0 calls the view model's load. Any other mode reads a value from
 * recentQueries through m6.q_2.D2. When that value is a non-null String, it stores the m6.q_2.s2
 * result back and launches removeBookmark with it.
 */
package app.annotation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ViewerActionReference(
    private val mode: Int,
    private val viewModel: AnnotationViewModel,
) : () -> Unit {

    override fun invoke() {
        when (mode) {
            0 -> {
                this.viewModel.load()
            }

            else -> {
                val store = this.viewModel.recentQueries
                val database = this.viewModel.database
                // Without a database nothing happens here, not even the store update.
                if (database != null) {
                    // A non-null result that is not a String throws ClassCastException here; the
                    // store is written before the removal coroutine starts.
                    val bookmarkId = m6.q_2.D2(store.value) as String?
                    if (bookmarkId != null) {
                        store.value = m6.q_2.s2(store.value)
                        this.viewModel.viewModelScope
                            .launch { database.removeBookmark(bookmarkId) }
                    }
                }
            }
        }
    }
}
