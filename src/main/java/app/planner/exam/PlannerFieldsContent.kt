/*
 * Composes the question form's scrollable body from the state holders it is given, and each edit
 * is written straight back into them. The first field edits the title, the middle section depends
 * on isListMode, and the last field edits the place. In list mode each tag gets a row with a radio
 * button tied to selectedIndexState and a one-line field; otherwise a single notes field is shown.
 * The rows are rebuilt from tagsState.value on each composition, so changing the tag list changes
 * the row count.
 */
package app.planner.exam

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.Dimens
import com.selvidor.app.feature.agent.InputChangeHandler

/** Scrollable form body: the text, then either the options with a radio for the chosen one or a single answer field, then a last labelled field. */
class PlannerFieldsContent(
    private val titleState: MutableState<String>,
    private val isListMode: Boolean,
    private val notesState: MutableState<String>,
    private val placeState: MutableState<String>,
    private val tagsState: MutableState<List<String>>,
    private val selectedIndexState: MutableState<Int>,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
        ) {
            OutlinedTextField(
                value = titleState.value,
                onValueChange = remember(titleState) { FieldChangeHandler(titleState, 29) } as (String) -> Unit,
                modifier = Modifier.fillMaxWidth(),
                label = QuestionFormSlots.textLabel,
                minLines = 2,
            )
            if (isListMode) {
                // The row index i2 is the radio's identity and also the position given to the tag
                // edit handler. An empty tag list shows no rows and no radios.
                tagsState.value.forEachIndexed { i2, i3 ->
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(
                            selected = i2 == selectedIndexState.value,
                            onClick = remember(selectedIndexState, i2) { { selectedIndexState.value = i2 } },
                        )
                        OutlinedTextField(
                            value = i3,
                            onValueChange = remember(tagsState, i2) { InputChangeHandler(tagsState, i2) } as (String) -> Unit,
                            modifier = Modifier.weight(1.0f),
                            singleLine = true,
                        )
                    }
                }
            } else {
                OutlinedTextField(
                    value = notesState.value,
                    onValueChange = remember(notesState) { FieldChangeHandler(notesState, 0) } as (String) -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    label = QuestionFormSlots.notesLabel,
                    minLines = 2,
                )
            }
            OutlinedTextField(
                value = placeState.value,
                onValueChange = remember(placeState) { FieldChangeHandler(placeState, 1) } as (String) -> Unit,
                modifier = Modifier.fillMaxWidth(),
                label = QuestionFormSlots.placeLabel,
            )
        }
    }

}
