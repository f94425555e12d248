/*
 * Renders the exam editor's unsaved-changes card from planState and routes its two buttons to the
 * view model. Kind 0 draws the card's inner column. Any other kind wraps a new kind-0 instance in
 * a full-width SurfaceCard and adds spacing below it, so the card layout is defined once. Values
 * are read from planState during composition, so a change in the UI state recomposes the card.
 */
package app.planner.exam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.Dimens
import com.selvidor.app.R

/** Kind 0: content of the unsaved-changes card; other kinds: the list item that holds that card. */
class PlannerFormSlotLambda(
    private val planState: State<ExamEditorUiState>,
    private val viewModel: ExamEditorViewModel,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Column(modifier = Modifier.padding(Dimens.contentPadding)) {
                    val label = stringResource(R.string.teacher_exam_unsaved_changes)
                    Text(
                        text = label,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    // The status line appears only when the state holds a non-null message.
                    planState.value.statusMessage?.let { ti ->
                        Text(
                            text = ti,
                            color = MaterialTheme.colorScheme.onBackground,
                        )
                    }
                    Spacer(Modifier.height(Dimens.itemSpacing))
                    Row(horizontalArrangement = Arrangement.spacedBy(Dimens.contentPadding)) {
                        // Both buttons are disabled while isSaving is true, so neither action can
                        // be started again during a save.
                        OutlinedButton(
                            onClick = ExamEditorAction(viewModel, 1),
                            modifier = Modifier.weight(1.0f),
                            enabled = !planState.value.isSaving,
                        ) {
                            // The label composable is called with this RowScope as its receiver.
                            ActionButtonLabel(planState, 1)(this)
                        }
                        Button(
                            onClick = ExamEditorAction(viewModel, 2),
                            enabled = !planState.value.isSaving,
                            content = ExamEditorSlots.saveLabel,
                        )
                    }
                }
            }
            else -> {
                // Every non-zero kind ends here. The inner instance uses kind 0, so it draws the
                // column instead of recursing.
                SurfaceCard(modifier = Modifier.fillMaxWidth()) {
                    PlannerFormSlotLambda(planState, viewModel, 0)()
                }
                Spacer(Modifier.height(Dimens.contentPadding))
            }
        }
    }
}
