/*
 * Defers a PlannerComponents.TextWithWeight call with its text, two times and weight. The stored
 * flags go in with bit 0 set, and the incoming changed value is ignored.
 */
package app.planner.exam

import androidx.compose.runtime.Composer
import com.selvidor.app.feature.planner.PlannerComponents

internal class ExamTextContent(
    private val text: String,
    private val startTime: Long,
    private val endTime: Long,
    private val weight: Float,
    private val flags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        PlannerComponents.TextWithWeight(text, startTime, endTime, weight, composer, flags or 1)
    }
}
