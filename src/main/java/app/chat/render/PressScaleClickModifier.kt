/*
 * Turns a modifier into one with a pressed-driven target scale plus click and long-click handling.
 * An interaction source comes from RememberGroups.start, or from rememberInteractionSource when
 * that call returns the a1.n_2.u marker. The same source feeds the pressed reading and the final
 * a_2.l call. The pressed flag picks a target, LambdaHolder.animateFloat follows it with a spring,
 * and GraphicsLayerLambda wraps the animated state for the graphics a_2.j call on the incoming
 * modifier.
 */
package app.chat.render

import app.callbacks.GraphicsLayerLambda
import app.callbacks.UrlBuilder
import app.lambdas.LambdaHolder
import app.lambdas.RememberGroups
import app.runtime.RecompositionHandler
import com.selvidor.app.feature.planner.PlannerComponents

class PressScaleClickModifier(
    val enabled: Boolean,
    val scale: Float,
    val onClick: () -> Unit,
    val onLongClick: () -> Unit,
) : Function3<m0.m_2, b0.i_2, Int, m0.m_2> {
    override fun invoke(modifier: m0.m_2, composer: b0.i_2, changed: Int): m0.m_2 {
        val composerImpl = composer as b0.z_2
        val remembered = RememberGroups.start(composerImpl, 225425381, -492369756)
        val empty = a1.n_2.u
        val sourceValue = if (remembered === empty) UrlBuilder.rememberInteractionSource(composerImpl) else remembered
        composerImpl.u(false)
        val source = sourceValue as m.m_2
        val pressed = RecompositionHandler.ComposableRemember(source, composerImpl, 6)
        // The target is scale only while pressed and enabled. For example, scale 0.9 while pressed
        // gives 0.9, but pressed with enabled false, or not pressed at all, gives 1.0.
        val target = if ((pressed.value as Boolean) && enabled) scale else 1.0f
        // The spring uses damping ratio 0.5, stiffness 400 and no initial velocity.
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
        // GraphicsLayerLambda is rebuilt only when f(scaleState) is true or K() gave the a1.n_2.u
        // marker. Otherwise the object from K() is used.
        if (scaleChanged || layer === empty) {
            layer = GraphicsLayerLambda(scaleState, 11)
            composerImpl.v0(layer)
        }
        composerImpl.u(false)
        // The layered modifier, source, enabled, onClick and onLongClick go to a_2.l, and the null
        // arguments fill its remaining positions.
        val result = androidx.compose.foundation.a_2.l(
            androidx.compose.ui.graphics.a_2.j(modifier, layer as (Any?) -> Unit),
            source,
            null,
            enabled,
            null,
            null,
            null,
            onClick,
            null,
            onLongClick,
        )
        composerImpl.u(false)
        return result
    }
}
