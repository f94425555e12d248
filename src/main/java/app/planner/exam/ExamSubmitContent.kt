/*
 * Defers a PlannerComponents.ExamRow call for one question and its index, passing the submit
 * callback along when invoked.
 */
package app.planner.exam

import androidx.compose.runtime.Composer
import app.planner.model.TeacherQuestion
import com.selvidor.app.feature.planner.PlannerComponents

internal class ExamSubmitContent(
    private val form: TeacherQuestion,
    private val index: Int,
    private val onSubmit: () -> Unit,
    private val flags: Int,
    private val extraFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        // flags gains its lowest bit before going in as changed, extraFlags goes in as defaults,
        // and the changed value of invoke is not passed on.
        PlannerComponents.ExamRow(
            exam = form,
            index = index,
            onSubmit = onSubmit,
            composer = composer,
            changed = flags or 1,
            defaults = extraFlags
        )
    }
}
