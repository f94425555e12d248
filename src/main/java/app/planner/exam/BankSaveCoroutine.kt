/*
 * Adds an exam to the question bank in the background and records the outcome in the planner's UI
 * state: bankSaved on success, or a localized bankSaveError on failure.
 */
package app.planner.exam

import androidx.lifecycle.viewModelScope
import app.locale.LocaleManager
import app.planner.model.TeacherExam
import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Both outcomes clear bankSaving. Only a failure sets bankSaveError, and the request sends an
 * empty question id list.
 */
internal fun ExamPlannerViewModel.saveBank(request: TeacherExam) {
    viewModelScope.launch {
        // Only the exam's id is taken from the request, and no other TeacherExam field is sent.
        contentRepository.saveToBank(
            examId = request.id,
            questionIds = emptyList(),
        ).fold(
            onSuccess = {
                _uiState.update { state -> state.copy(bankSaving = false, bankSaved = true) }
            },
            onFailure = { _ ->
                _uiState.update {
                    // If LocaleManager has neither context, require throws inside update and the
                    // state is left unchanged.
                    val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                    require(ctx != null) { "LocaleManager.init() must run before string() is used" }
                    it.copy(
                        bankSaving = false,
                        bankSaveError = ctx.getString(R.string.teacher_error_bank_save_failed),
                    )
                }
            },
        )
    }
}
