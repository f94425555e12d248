/*
 * A one-argument lambda whose kind picks the job. Kind 0 forwards a frame time to a PlannerState
 * unless it is seeking. Kind 1 forwards a float only when it differs from amount. Kind 2 scales a
 * FrameRateRange by amount into a state. Any other kind draws the content and then a line. The
 * secondary constructor builds kind 0, which FrameRateCoroutine uses for each frame.
 */
package app.lambdas

import app.drawing.DrawScope
import app.drawing.DrawScopeUtils
import app.geometry.FrameRateRange
import app.graphics.Color
import app.layout.ContentDrawScope
import app.planner.compose.ChangedFlagsKt
import app.planner.content.MutableState
import app.ui.ComposeUtils
import app.range.Dp
import kotlin.jvm.internal.Lambda

class PlannerGestureLambda(
    val amount: Float,
    val target: Any?,
    val kind: Int,
) : Lambda<Unit>(1),
    (Any?) -> Unit {

    constructor(owner: PlannerState, amount: Float) : this(amount, owner, 0)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val scale = (value as Number).toLong()
                val owner = target as PlannerState
                if (!owner.isSeeking()) {
                    owner.onFrame(amount, scale / 1L)
                }
            }

            1 -> {
                val callback = (value as Number).toFloat()
                // This is an exact float comparison: with amount 0.5, a value of 0.5 is dropped
                // and 0.50001 is passed on.
                if (callback == amount) return
                (target as (Float) -> Unit).invoke(callback)
            }

            2 -> {
                val span = FrameRateRange.width((value as FrameRateRange).packed)
                val scale = FrameRateRange.height(value.packed)
                val state = amount * span
                val direction = amount * scale
                val holder = target as MutableState
                // Width and height are each multiplied by amount, so with amount 2 a 10 by 4 value
                // becomes 20 by 8, and the state is written only if it does not already hold 20 by
                // 8.
                if (FrameRateRange.width((holder.value as FrameRateRange).packed) == state && FrameRateRange.height(
                        (holder.value as FrameRateRange).packed,
                    ) == direction
                ) {
                    return
                }
                holder.value = FrameRateRange(ChangedFlagsKt.sizeOf(state, direction))
            }

            else -> {
                val state = value as DrawScope
                val origin = state as ContentDrawScope
                // The content is drawn first, so the line paints on top of it.
                origin.drawContent()

                // Draws a line of the given stroke width along the bottom edge.
                if (!Dp.areEqual(amount, 0.0f)) {
                    val point = amount * origin.density
                    // amount is scaled by density, and the line sits half a stroke above the
                    // bottom so the whole stroke stays inside: height 100, amount 2 and density 3
                    // give a 6-wide stroke at y 97, covering 94 to 100.
                    val theta = FrameRateRange.height(origin.size) - point / 2
                    val offsetArgb = target as Color
                    val scaleVec = ComposeUtils.offset(0.0f, theta)
                    val rotationVec = ComposeUtils.offset(FrameRateRange.width(origin.size), theta)
                    DrawScopeUtils.drawLine(state, offsetArgb.paint, scaleVec, rotationVec, point, 0.0f, 496)
                }
            }
        }
    }
}
