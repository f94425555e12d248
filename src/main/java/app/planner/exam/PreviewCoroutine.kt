/*
 * Submits a preview exam through the repository and records the outcome in uiState. Success stores
 * the returned document ID and failure stores a localized message, and both clear
 * isPreviewSubmitting.
 */
package app.planner.exam

import app.locale.LocaleManager
import app.planner.model.TeacherExam
import app.planner.model.TeacherExamMeta
import com.selvidor.app.R
import kotlinx.coroutines.flow.update

class PreviewCoroutine(private val viewModel: ExamPlannerViewModel, private val exam: String, private val meta: TeacherExam?, private val showContent: TeacherExamMeta) {
    suspend fun run(): kotlin.Unit {
        // Missing settings fall back field by field: with meta null, the call becomes
        // createExam(exam, "medium", 1, showContent).
        val difficulty = meta?.difficulty ?: "medium"
        val nForms = meta?.nForms ?: 1
        val result = viewModel.contentRepository.createExam(exam, difficulty, nForms, showContent)
        // Only one of the two handlers below fires for a given Result.
        result.onSuccess { docId ->
            viewModel.uiState.update { state -> state.copy(previewDocId = docId, isPreviewSubmitting = false) }
        }
        result.onFailure {
            viewModel.uiState.update { state ->
                val context = requireNotNull(LocaleManager.localizedContext ?: LocaleManager.appContext) {
                    "LocaleManager.init() must run before string() is used"
                }
                state.copy(isPreviewSubmitting = false, previewError = context.getString(R.string.teacher_exam_preview_failed))
            }
        }
    }
}
