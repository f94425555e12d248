/*
 * Sets the r field of the captured owner to false when invoked. Every branch of both the outer and
 * inner when on tag does that same assignment, so any tag value gives the same result.
 */
package app.lambdas

import app.lambdas.n_2
import kotlin.jvm.internal.Lambda

/**
 * Clears the running flag of [owner]; [tag] selects the call site.
 */
class ClearFlagLambda(val tag: Int, val owner: n_2) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        when (tag) {
            0 -> when (tag) {
                0 -> {
                    owner.r = false
                }
                else -> {
                    owner.r = false
                }
            }
            else -> when (tag) {
                0 -> {
                    owner.r = false
                }
                else -> {
                    owner.r = false
                }
            }
        }
    }
}
