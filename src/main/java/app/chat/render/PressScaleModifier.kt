/*
 * Turns a modifier into one with a pressed-driven target scale and a single click handler, with no
 * long click. It follows the same path as the long-click variant: an interaction source comes from
 * RememberGroups.start, or from rememberInteractionSource on the a1.n_2.u marker. The pressed
 * reading from that source picks a target, LambdaHolder.animateFloat springs toward it, and
 * GraphicsLayerLambda wraps the animated state. It differs only in its RememberGroups key, in
 * passing 10 to GraphicsLayerLambda, and in the final call.
 */
package app.chat.render

import app.callbacks.GraphicsLayerLambda
import app.callbacks.UrlBuilder
import app.lambdas.LambdaHolder
import app.lambdas.RememberGroups
import app.runtime.RecompositionHandler
import com.selvidor.app.feature.planner.PlannerComponents

class PressScaleModifier(
    val enabled: Boolean,
    val scale: Float,
    val onClick: () -> Unit,
) : Function3<m0.m_2, b0.i_2, Int, m0.m_2> {
    override fun invoke(modifier: m0.m_2, composer: b0.i_2, changed: Int): m0.m_2 {
        val composerImpl = composer as b0.z_2
        val remembered = RememberGroups.start(composerImpl, -675560093, -492369756)
        val empty = a1.n_2.u
        val sourceValue = if (remembered === empty) UrlBuilder.rememberInteractionSource(composerImpl) else remembered
        composerImpl.u(false)
        val source = sourceValue as m.m_2
        val pressed = RecompositionHandler.ComposableRemember(source, composerImpl, 6)
        // The target is scale only while pressed and enabled. For example, scale 0.95 while
        // pressed gives 0.95, and any other case gives 1.0.
        val target = if ((pressed.value as Boolean) && enabled) scale else 1.0f
        val scaleState = LambdaHolder.animateFloat(
            value = target,
            spec = PlannerComponents.springSpec(
                dampingRatio = 0.5f,
                stiffness = 400.0f,
                initialVelocity = null,
                changed = 4,
            ),
            label = "pressScale",
            composer = composerImpl,
            changed = 3120,
            composable = 20,
        )
        composerImpl.i0(1157296644)
        val scaleChanged = composerImpl.f(scaleState)
        var layer = composerImpl.K()
        // The layer lambda is rebuilt only when f(scaleState) is true or K() gave the a1.n_2.u
        // marker. Otherwise the object from K() is used.
        if (scaleChanged || layer === empty) {
            layer = GraphicsLayerLambda(scaleState, 10)
            composerImpl.v0(layer)
        }
        composerImpl.u(false)
        // The same source passed to ComposableRemember goes to this call along with enabled and
        // onClick, so the pressed reading comes from that source.
        val result = androidx.compose.foundation.a_2.j(
            androidx.compose.ui.graphics.a_2.j(modifier, layer as (Any?) -> Unit),
            source,
            null,
            enabled,
            null,
            onClick,
            24,
        )
        composerImpl.u(false)
        return result
    }
}
