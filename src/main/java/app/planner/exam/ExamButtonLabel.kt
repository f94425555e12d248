/*
 * Supplies the content of two exam buttons, with kind deciding which busy flag from the planner
 * state to watch. Kind 0 pairs the saving flag with the save-to-bank label. Any other kind pairs
 * the submitting flag with the submit-changes label.
 */
package app.planner.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import app.compose.lambdas.stringResource

// Button content: a small spinner while the action runs, otherwise its label.
internal class ExamButtonLabel(
    private val state: State<ExamPlannerUiState>,
    private val kind: Int
) : Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer?, changed: Int) {
        // The composer is force-unwrapped, so invoking this with a null composer throws before
        // anything is drawn.
        composer!!.runComposable { when (kind) {
            0 -> {
                val s = PlannerComponents.currentState(state)
                // Example: while saving is true the button holds only a 16 dp spinner, and when it
                // turns false the save label comes back.
                if (s.saving) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp))
                } else {
                    // maxLines = 1 keeps the save label on a single line, whereas the submit label
                    // below has no line limit.
                    Text(stringResource(R.string.teacher_exam_detail_save_to_bank, composer), maxLines = 1)
                }
            }
            else -> {
                val s = PlannerComponents.currentState(state)
                if (s.submitting) {
                    CircularProgressIndicator(modifier = Modifier.size(16.dp))
                } else {
                    Text(stringResource(R.string.teacher_exam_submit_changes, composer))
                }
            }
        }
    } }
}
