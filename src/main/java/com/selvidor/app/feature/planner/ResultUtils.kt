package com.selvidor.app.feature.planner

/** Result helpers of the decompiled suspend lambdas (an R8-merged holder). */
object ResultUtils {
    /** A coroutine body's first step: rethrows when it was resumed with a failure. */
    @JvmStatic
    fun unwrapFailure(value: Any?) = PlannerComponents.unwrapFailure(value)
}
