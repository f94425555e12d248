/*
 * Runs one of two deferred actions when invoked, and the constructor used fixes which one. The
 * magnifier action reads current state holders, then either repositions the magnifier or calls b()
 * on it, and reports a size once each time it changes. The submission action reads form state
 * holders, normalizes some values and passes them to a seven-argument callback. Both constructors
 * fill the same generic fields, so invoke must read each field with the meaning its mode gave it.
 */
package app.compose.lambda2

import app.planner.content.i1_2
import app.planner.content.p3_2
import app.compose.lambda2.j2_2
import app.compose.lambda2.l2_2
import kotlin.jvm.internal.Ref
import model.IntPair

class PlannerAction : Function0<Unit> {
    // 0: magnifier update, 1: planner entry submission
    @JvmField val mode: Int
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val callback: Any?
    @JvmField val titleState: p3_2
    @JvmField val valueState: p3_2
    @JvmField val maxState: p3_2
    @JvmField val sizeState: p3_2
    @JvmField val flagState: p3_2
    @JvmField val labelState: Any?

    constructor(
        typeState: Int?,
        creatorState: Int?,
        budgetState: ((String, String, Int, String, Int, IntPair?, String) -> Unit)?,
        idState: i1_2,
        timeState: i1_2,
        repeatState: i1_2,
        callbackState: i1_2,
        moodState: i1_2,
        nameState: i1_2,
    ) {
        // Mode 1 selects the submission branch; any mode other than 0 falls into it.
        this.mode = 1
        this.first = typeState
        this.second = creatorState
        this.callback = budgetState
        this.titleState = idState
        this.valueState = timeState
        this.maxState = repeatState
        this.sizeState = callbackState
        this.flagState = moodState
        this.labelState = nameState
    }

    constructor(
        magnifier: l2_2,
        density: x1.b_2,
        valueState: p3_2,
        maxState: p3_2,
        sizeState: p3_2,
        flagState: i1_2,
        offsetState: p3_2,
        previousSize: Ref.LongRef,
        callbackState: p3_2,
    ) {
        // Arguments are stored in fields with different names, such as valueState into callback
        // and previousSize into labelState, and the mode 0 branch reads them back under those
        // field names.
        this.mode = 0
        this.first = magnifier
        this.second = density
        this.callback = valueState
        this.valueState = maxState
        this.maxState = sizeState
        this.titleState = flagState
        this.sizeState = offsetState
        this.labelState = previousSize
        this.flagState = callbackState
    }

    override fun invoke() {
        when (mode) {
            0 -> {
                // If this Boolean is false, the else branch calls b() on the magnifier and nothing
                // is updated.
                if ((callback as p3_2).getValue() as Boolean) {
                    val magnifier = first as j2_2
                    val sourceCenter = (valueState.getValue() as q0.c_2).a
                    val centerProvider = maxState.getValue() as (x1.b_2) -> Any?
                    val density = second as x1.b_2
                    val magnifierCenter = (centerProvider(density) as q0.c_2).a
                    // The second argument falls back to q0.c_2.d whenever i6.i_2.u0 rejects the
                    // computed center.
                    magnifier.a(
                        sourceCenter,
                        if (i6.i_2.u0(magnifierCenter)) q0.c_2.f((titleState.getValue() as q0.c_2).a, magnifierCenter) else q0.c_2.d,
                        (sizeState.getValue() as Number).toFloat()
                    )
                    val size = (magnifier as l2_2).c()
                    val previousSize = labelState as Ref.LongRef
                    // Report the size only when it differs from the last one seen
                    if (!x1.i_2.a(size, previousSize.element)) {
                        // The new size is stored before notifying, so a later invoke with the same
                        // size skips the callback.
                        previousSize.element = size
                        val onSizeChanged = flagState.getValue() as ((x1.f_2) -> Any?)?
                        if (onSizeChanged != null) {
                            // density.K converts the size only when a listener is present.
                            val dpSize = density.K(t.b1_2.g1(size))
                            onSizeChanged(x1.f_2(dpSize))
                        }
                    }
                } else {
                    (first as l2_2).b()
                }
            }
            else -> {
                val types = first as Int?
                val creators = second as Int?
                val invoke: IntPair? = if (types != null && creators != null) IntPair(types, creators) else null

                val cb = callback as (String, String, Int, String, Int, IntPair?, String) -> Unit
                cb(
                    titleState.getValue() as String,
                    (valueState.getValue() as String).trim(),
                    (maxState.getValue() as Number).toFloat().toInt(),
                    sizeState.getValue() as String,
                    (flagState.getValue() as Number).toInt(),
                    invoke,
                    (labelState as i1_2).getValue() as String
                )
            }
        }
    }
}
