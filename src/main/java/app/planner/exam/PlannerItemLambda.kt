/*
 * A shared callback that accepts any TeacherQuestion and does nothing with it.
 */
package app.planner.exam

import app.planner.model.TeacherQuestion

class PlannerItemLambda : Function1<TeacherQuestion, Unit> {
    override fun invoke(it: TeacherQuestion) {}
    companion object {
        val instance = PlannerItemLambda()
    }
}
