/*
 * Two composables for the viewer screen. The first shows an error message whose retry action calls
 * the view model's load through ViewerActionReference mode 0. The second fills the available space
 * with PlanScreenContent, centered, for the current state's url, mime and title.
 */
package app.annotation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.viewer.PlanScreenContent
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComposables

@Composable
internal fun ViewerContent(
    viewModel: AnnotationViewModel,
    stateHolder: State<ViewerState>,
) {
    // A null error falls back to the default error string.
    val error = stateHolder.value.error
    PlannerComposables.ActionMessage(
        title = stringResource(R.string.doc_viewer_error_title),
        message = error ?: stringResource(R.string.doc_viewer_error_default),
        actionLabel = stringResource(R.string.doc_viewer_error_retry),
        onAction = ViewerActionReference(
            mode = 0,
            viewModel = viewModel,
        ),
    )
}

@Composable
internal fun ViewerContentBox(
    viewModel: AnnotationViewModel,
    stateHolder: State<ViewerState>,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // The state is read inside the Box content lambda, so this block recomposes when the
        // ViewerState changes.
        val state = stateHolder.value
        PlanScreenContent(
            viewModel = viewModel,
            url = state.url,
            mime = state.mime,
            title = state.title,
        )
    }
}
