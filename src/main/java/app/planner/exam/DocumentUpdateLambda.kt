/*
 * Acts as the seven-argument create callback for the exam search screen. Unless a creation is
 * already flagged as running, it sets that flag and passes every argument unchanged to createExam
 * on the view model's scope.
 */
package app.planner.exam

import androidx.lifecycle.viewModelScope
import app.planner.model.PageScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DocumentUpdateLambda(private val viewModel: ExamSearchViewModel) :
    (String, String, Int, String, Int, PageScope?, String) -> Unit {
    override fun invoke(
        docId: String,
        title: String,
        questionCount: Int,
        diff: String,
        formCount: Int,
        settings: PageScope?,
        language: String
    ): kotlin.Unit {
        // Ignore the request while a creation is already running.
        if (!viewModel.uiState.value.isCreating) {
            // Because the flag is set before the launch, any later call sees isCreating and
            // returns at once.
            viewModel.uiState.update { state -> state.copy(isCreating = true) }
            viewModel.viewModelScope.launch {
                viewModel.createExam(docId, title, questionCount, diff, formCount, settings, language)
            }
        }
    }
}
