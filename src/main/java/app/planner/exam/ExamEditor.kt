package app.planner.exam

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import kotlinx.coroutines.flow.update

// The exam detail's editing pieces: the unsaved-changes card's actions and labels, and the
// question form's labels.

/** The detail's state under the name the editing card reads it by. */
typealias ExamEditorUiState = PlannerUiState

/** The detail's view model under the name the editing card acts on. */
typealias ExamEditorViewModel = ExamPlannerViewModel

/** The unsaved-changes card's actions: kind 1 drops the edited questions, kind 2 submits them. */
class ExamEditorAction(private val viewModel: ExamPlannerViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val pending = viewModel.uiState.value.pendingQuestions
        when (kind) {
            1 -> viewModel.uiState.update { it.copy(pendingQuestions = null, updateError = null) }
            else -> if (pending != null) viewModel.updateExam(questions = pending)
        }
    }
}

/** The discard button's content: a small spinner while the exam is being saved, else its label. */
class ActionButtonLabel(private val state: State<ExamEditorUiState>, private val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) {
        if (state.value.isSaving) CircularProgressIndicator(modifier = Modifier.size(16.dp))
        else Text(stringResource(if (kind == 1) R.string.teacher_exam_discard_changes else R.string.teacher_exam_submit_changes))
    }
}

/** The unsaved-changes card's slot contents. */
object ExamEditorSlots {
    val saveLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.teacher_exam_submit_changes)) }
}

/** The question form's labels and its submit button's content. */
object QuestionFormSlots {
    val submitLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.common_save)) }
    val textLabel: @Composable () -> Unit = { Text(stringResource(R.string.teacher_question_text)) }
    val notesLabel: @Composable () -> Unit = { Text(stringResource(R.string.teacher_question_answer)) }
    val placeLabel: @Composable () -> Unit = { Text(stringResource(R.string.teacher_question_explanation)) }
}

/** A card around a list item's content. */
@Composable
internal fun SurfaceCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = Card(modifier = modifier, content = content)
