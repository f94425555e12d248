/*
 * Callback that deletes the given annotation through the view model by its id and then sets the
 * shared state to null; mode 0 and every other mode run these same two steps.
 */
package app.annotation

import androidx.compose.runtime.MutableState
import app.pdf.model.AnnotationRecord

internal class DeleteConfirmAction(
    private val mode: Int,
    private val viewModel: AnnotationViewModel,
    private val item: AnnotationRecord,
    private val state: MutableState<Boolean?>,
) : () -> Unit {

    /**
     * The state is cleared only after deleteAnnotation returns.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                this.viewModel.deleteAnnotation(this.item.annotationId)
                this.state.value = null
            }
            else -> {
                this.viewModel.deleteAnnotation(this.item.annotationId)
                this.state.value = null
            }
        }
    }
}
