/*
 * Creates an exam from a template and the dialog's choices. On success it closes the create dialog
 * and reloads the list; on failure it keeps the dialog open and shows createError.
 */
package app.planner.exam

import androidx.lifecycle.viewModelScope
import app.locale.LocaleManager
import app.planner.model.PageScope
import com.selvidor.app.R
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun ExamSearchViewModel.createExam(
    templateId: String,
    title: String,
    examType: Int,
    chapter: String?,
    timerMode: Int,
    scope: PageScope?,
    focusText: String,
) {
    viewModelScope.launch {
        // All arguments pass through unchanged, and a null chapter or scope is handed to the
        // repository as is.
        repository.createExam(
            templateId = templateId,
            title = title,
            examType = examType,
            chapter = chapter,
            timerMode = timerMode,
            scope = scope,
            focusText = focusText,
        ).fold(
            onSuccess = {
                _uiState.update { state ->
                    state.copy(
                        createStep = 0, showCreateDialog = false,
                        isCreating = false,
                        createError = null,
                    )
                }
                loadInitial()
            },
            onFailure = { _ ->
                _uiState.update {
                    // Only isCreating and createError change here, so createStep and
                    // showCreateDialog keep their values and the user stays on the same step to
                    // retry.
                    val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                    require(ctx != null) { "LocaleManager.init() must run before string() is used" }
                    it.copy(
                        isCreating = false,
                        createError = ctx.getString(R.string.teacher_error_create_failed),
                    )
                }
            },
        )
    }
}
