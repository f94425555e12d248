/*
 * Ignores its argument and returns i.t0_2.d applied to PlannerMotion.tweenSpec(700, 0, null, 6)
 * and 2; companion m holds one shared instance.
 */
package androidx.navigation.compose

import com.selvidor.app.feature.planner.PlannerMotion
import kotlin.jvm.internal.Lambda

class r_2 : Lambda<Any?>(1), (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return i.t0_2.d(PlannerMotion.tweenSpec(700, 0, null, 6), 2)
    }

    companion object {
        @JvmField
        val m: r_2 = r_2()
    }
}
