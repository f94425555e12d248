/*
 * Callback for submitted text. Mode 0 launches a bookmark title update for the item's id on the
 * view model's scope, and any other mode passes the text to changeColor. Both then clear the
 * draft.
 */
package app.annotation

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.pdf.model.AnnotationRecord
import kotlinx.coroutines.launch

internal class TextSubmitAction(
    private val mode: Int,
    private val viewModel: AnnotationViewModel,
    private val item: AnnotationRecord,
    private val draftState: MutableState<String?>,
) : (String) -> Unit {

    override fun invoke(text: String) {
        when (mode) {
            0 -> {
                val id = this.item.annotationId
                // With a null database nothing is launched, yet the draft below is still cleared.
                this.viewModel.database?.let { repo ->
                    this.viewModel.viewModelScope
                        .launch { repo.updateBookmarkTitle(id, text) }
                }
                this.draftState.value = null
            }

            else -> {
                this.viewModel.changeColor(this.item.annotationId, text)
                this.draftState.value = null
            }
        }
    }
}
