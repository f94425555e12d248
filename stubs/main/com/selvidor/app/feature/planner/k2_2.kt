// Stand-in for an R8-merged static holder under an app package (k2_2): s2 = kotlin's
// Result.throwOnFailure on a boxed outcome (the real or the minified failure).
// Left out: w1 (an Icons getter).
package com.selvidor.app.feature.planner

object k2_2 {
    @JvmStatic
    fun s2(outcome: Any?) {
        l6.g_2.a(outcome)?.let { throw it }
    }
}
