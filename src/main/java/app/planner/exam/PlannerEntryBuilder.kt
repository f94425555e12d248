/*
 * Builds an edited copy of the original question from the form's state holders and passes it to
 * onSubmit when invoked as a no-argument click handler. The state values are read at call time,
 * not when the builder is created.
 */
package app.planner.exam

import androidx.compose.runtime.MutableState
import app.planner.model.TeacherQuestion

/** Creates a new [TeacherQuestion] from current state mirroring the original question. */
class PlannerEntryBuilder(
    private val titleState: MutableState<String>,
    private val tagsState: MutableState<List<String>>,
    private val ratingState: MutableState<Int>,
    private val descriptionState: MutableState<String>,
    private val locationState: MutableState<String>,
    question: TeacherQuestion,
    private val onSubmit: (TeacherQuestion) -> Unit,
    private val requiresTags: Boolean,
) : () -> Unit {

    private val original: TeacherQuestion

    init {
        this.original = question
    }

    override fun invoke() {
        val trimmedText = titleState.value.trim()
        val trimmedOptions = tagsState.value.map { it.trim() }
        // The selected index is used only when requiresTags is set; otherwise the original's
        // answer index is kept. A blank description or location, such as "  ", trims to empty and
        // becomes null.
        val answer = if (requiresTags) ratingState.value else original.answerIndex
        onSubmit(
            TeacherQuestion(
                original.id,
                original.type,
                trimmedText,
                trimmedOptions,
                answer,
                original.pageRef,
                original.paragraphRef,
                descriptionState.value.trim().ifEmpty { null },
                locationState.value.trim().ifEmpty { null },
            ),
        )
    }

}
