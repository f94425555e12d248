package app.planner.exam

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.State

/** Shows the state's pending snackbar message, if there is one. */
class TitleRepositoryContinuation(
    private val draftState: State<ExamEditorUiState>,
    private val repository: SnackbarHostState,
) {
    /**
     * showSnackbar suspends until the snackbar is dismissed. A null message shows nothing and
     * returns at once.
     */
    suspend operator fun invoke() {
        draftState.value.snackbarMessage?.let { msg ->
            repository.showSnackbar(msg)
        }
    }

}
