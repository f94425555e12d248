/*
 * Holds a modifier, a weight and nested content, and passes them to PlannerComponents.container on
 * each invoke. content can be any two-argument function of composer and Int, such as a
 * TextContentLambda, so these holders nest.
 */
package app.chat.render

import app.runtime.RecompositionHandler
import com.selvidor.app.feature.planner.PlannerComponents

class WrapperContentLambda(
    val modifier: m0.m_2,
    val weight: Float,
    val content: Function2<b0.i_2, Int, Unit>,
    val flags: Int,
    val padding: Int,
) : Function2<b0.i_2, Int, Unit> {
    override fun invoke(composer: b0.i_2, changed: Int) {
        // Bit 0 is set in flags before updateChangedFlags, while padding is passed raw.
        PlannerComponents.container(
            modifier,
            weight,
            content,
            composer,
            RecompositionHandler.updateChangedFlags(flags or 1),
            padding,
        )
    }
}
