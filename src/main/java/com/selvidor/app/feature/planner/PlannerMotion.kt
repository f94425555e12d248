package com.selvidor.app.feature.planner

import androidx.compose.animation.core.Easing

/** The motion specs the navigation host's default transitions use. */
object PlannerMotion {
    /** tween(durationMillis, delayMillis, easing); bits of [mask] mark the parameters not passed (their defaults apply). */
    @JvmStatic
    fun tweenSpec(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): app.lambdas.p1_2<Any?> =
        app.lambdas.p1_2(durationMillis, delayMillis, easing, mask)
}
