/*
 * Loads exams once from the view model's repository into uiState, then calls refreshSavedFlags on
 * both outcomes.
 */
package app.planner.exam

import app.locale.LocaleManager
import com.selvidor.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Loads the exam list into the search view model's state.
 */
class LoadExamStateCoroutine(
  val viewModel: ExamSearchViewModel,
) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(scope: CoroutineScope) {
    // Success replaces courses and clears any earlier errorMessage.
    viewModel.contentRepository.loadExams()
      .onSuccess { exams ->
        viewModel.uiState.update { state -> state.copy(courses = exams, errorMessage = null) }
        viewModel.refreshSavedFlags(exams)
      }
      .onFailure {
        viewModel.uiState.update { state ->
          val context = LocaleManager.localizedContext ?: LocaleManager.appContext
          // requireNotNull throws IllegalArgumentException inside update when neither context is
          // set.
          requireNotNull(context) { "LocaleManager.init() must run before string() is used" }
          val message = context.getString(R.string.teacher_error_load_failed)
          state.copy(errorMessage = message)
        }
        // On failure the earlier courses stay in state, so flags are refreshed for that list, or
        // for an empty list when courses is null.
        viewModel.refreshSavedFlags(viewModel.uiState.value.courses ?: emptyList())
      }
  }
}
