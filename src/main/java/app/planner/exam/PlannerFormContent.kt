/*
 * Shows the question form's submit button and wires it to a PlannerEntryBuilder, which turns the
 * current state into a new question.
 */
package app.planner.exam

import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.planner.model.TeacherQuestion

/** Submit button; enabled once the text and, for choice questions, every option is filled in. */
class PlannerFormContent(
    private val titleState: MutableState<String>,
    private val tagsState: MutableState<List<String>>,
    private val ratingState: MutableState<Int>,
    private val descriptionState: MutableState<String>,
    private val locationState: MutableState<String>,
    private val original: TeacherQuestion,
    private val onSubmit: (TeacherQuestion) -> Unit,
    private val requiresTags: Boolean,
) {
    @Composable
    operator fun invoke() {
        // The builder is rebuilt only when one of these keys changes. Because it reads state
        // values on click, edits alone don't need a new builder.
        val builder = remember(
            onSubmit,
            original,
            titleState,
            tagsState,
            requiresTags,
            ratingState,
            descriptionState,
            locationState,
        ) {
            PlannerEntryBuilder(titleState, tagsState, ratingState, descriptionState, locationState, original, onSubmit, requiresTags)
        }
        // With title "Q", tags ["a", " "] and requiresTags set, the button is disabled. An empty
        // tag list passes the all check.
        val enabled = titleState.value.isNotBlank() &&
            (!requiresTags || tagsState.value.all { it.isNotBlank() })
        Button(
            onClick = builder,
            enabled = enabled,
            content = QuestionFormSlots.submitLabel,
        )
    }

}
