package app.planner.exam

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvidor.app.R
import kotlinx.coroutines.flow.update

// The exam detail's editing pieces: the unsaved-changes card's actions and labels, and the
// question form's labels.

/** The detail's state under the name the editing card reads it by. */
typealias ExamEditorUiState = PlannerUiState

/** The detail's view model under the name the editing card acts on. */
typealias ExamEditorViewModel = ExamPlannerViewModel

/** The unsaved-changes card's actions: kind 1 submits the edited questions, kind 2 drops them. */
class ExamEditorAction(private val viewModel: ExamPlannerViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        val pending = viewModel.uiState.value.pendingQuestions
        when (kind) {
            1 -> if (pending != null) viewModel.updateExam(questions = pending)
            else -> viewModel.uiState.update { it.copy(pendingQuestions = null, updateError = null) }
        }
    }
}

/** The card's button label under the name the card uses: [ExamButtonLabel] (kind 1: submit, with a spinner while submitting). */
class ActionButtonLabel(private val state: State<ExamEditorUiState>, private val kind: Int) {
    @Composable
    operator fun invoke(scope: RowScope) = ExamButtonLabel(state, kind)(scope, currentComposer, 0)
}

/** The unsaved-changes card's slot contents. */
object ExamEditorSlots {
    val saveLabel: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.teacher_exam_discard_changes)) }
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
