/*
 * Combines the selected bank questions into a new exam under the given title. On success it closes
 * the combine dialog, clears the selection, records savedExamId and reloads the list.
 */
package app.planner.exam

import androidx.lifecycle.viewModelScope
import app.locale.LocaleManager
import app.planner.model.TeacherExam
import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ExamSearchViewModel.saveQuestions(title: String, questionIds: List<String>) {
    viewModelScope.launch {
        repository.createExamFromQuestions(title, questionIds).fold(
            onSuccess = { saved ->
                _uiState.update {
                    // The result must be a TeacherExam for the cast below to succeed, because any
                    // other type throws ClassCastException inside update.
                    it.copy(
                        isCombining = false,
                        showCombineDialog = false,
                        selectedBankIds = emptySet(),
                        savedExamId = (saved as TeacherExam).id,
                    )
                }
                loadInitial()
            },
            onFailure = { _ ->
                _uiState.update {
                    // On failure showCombineDialog is left unchanged, so the dialog stays open
                    // with bankActionError, and the list is not reloaded.
                    val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                    // require fails with its message if LocaleManager has neither a localized
                    // context nor an app context.
                    require(ctx != null) { "LocaleManager.init() must run before string() is used" }
                    it.copy(
                        isCombining = false,
                        bankActionError = ctx.getString(R.string.teacher_error_create_failed),
                    )
                }
            },
        )
    }
}
