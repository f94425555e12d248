/*
 * Stored planner-section call that can be re-run: invoking it ignores the incoming changed value
 * and calls PlannerSection with every captured argument, the stored flags with the low bit set,
 * and the stored changed flags.
 */
package app.chat.render

import com.selvidor.app.feature.planner.PlannerComponents

import layout.ComposableListResult

import modifiers.Modifier

import paint.Shape

import recompose.RecomposeScopeImpl

import app.planner.content.Composer

class ScopeBodyLambda(
    val modifier: Modifier, val shape: Shape?,
    val color: Long, val enabled: Boolean,
    val elevation: Float, val onClick: (() -> Unit)?,
    val colors: ComposableListResult?, val content: (Any?, Composer, Int) -> Unit,
    val flags: Int, val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) = PlannerComponents.PlannerSection(
        modifier, shape, color, enabled, elevation, onClick, colors, content, composer,
        RecomposeScopeImpl.adjustFlags(flags or 1), changedFlags
    )
}
