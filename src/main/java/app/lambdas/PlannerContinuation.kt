/*
 * Holds the fields of a suspended PlannerComponents.runAnimation call between resumptions. On
 * resume, i stores the result, sets the top bit of label while keeping its lower bits, and calls
 * runAnimation again with this object as the last argument and null or 0L in the other slots.
 */
package app.lambdas

import com.selvidor.app.feature.planner.PlannerComponents
import app.lambdas.i_2
import app.lambdas.n_2

/** Continuation state of [PlannerComponents.runAnimation]. */
class PlannerContinuation protected constructor() : q6.c_2(null) {
    @JvmField var owner: n_2? = null
    @JvmField var handles: i_2? = null
    @JvmField var block: ((Any?) -> Any?)? = null
    @JvmField var ref: kotlin.jvm.internal.v_2? = null
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0

    override fun i(result: Any?): Any? {
        this.result = result
        this.label = label or Integer.MIN_VALUE
        return PlannerComponents.runAnimation(null, null, 0L, null, this)
    }
}
