package app.tools

import androidx.compose.runtime.MutableState
import app.annotation.AnnotationViewModel
import app.reader.AnnotationDao
import app.reader.InkAnnotation

/** Kind 1: a finished drag on a page is saved: a rectangle as a highlight, a stroke as ink. */
class ToolAction(private val kind: Int, private val viewModel: AnnotationViewModel, private val color: MutableState<String>) :
    (Any) -> Unit {
    override fun invoke(shape: Any) {
        when (shape) {
            is AnnotationDao -> viewModel.addHighlight(shape.pageIndex, shape.rect, color.value)
            is InkAnnotation -> viewModel.addInk(shape, color.value)
        }
    }
}
