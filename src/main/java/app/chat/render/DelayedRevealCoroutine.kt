/*
 * Waits a time that grows with stepRange, passes animatable with target 1.0f and a 340 tween to
 * j.d_2.a, then sets revealState true. A run that finds revealState already true returns at once.
 */
package app.chat.render

import app.common.ResultUtils
import app.theme.Motion
import com.selvidor.app.feature.planner.PlannerComponents

suspend fun delayedReveal(
    stepRange: Int,
    stepDuration: Int,
    animatable: j.d_2<Float, *>,
    revealState: b0.i1_2<Boolean>,
) {
    if (revealState.value) return
    // The Long multiply keeps the product clear of Int limits. For example, stepRange 3 and
    // stepDuration 80 wait 240.
    PlannerComponents.delay(
        ResultUtils.coerceIn(stepRange, 0, 5).toLong() * stepDuration,
    )
    val spec = PlannerComponents.tweenSpec(340, 0, Motion.easing, 2)
    j.d_2.a(animatable, 1.0f, spec)
    revealState.value = true
}
