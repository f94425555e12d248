/*
 * Restartable composable body that replays one PlannerState call with stored content and flags;
 * invoke unpacks the Composer and changed arguments for render.
 */
package app.lambdas

import app.planner.compose.ChangedFlagsKt
import app.planner.content.Composer
import kotlin.jvm.internal.Lambda

// Recomposes a PlannerState call: kind 0 runs animateTo, any other kind runs updateTarget.
class ComposableRenderLambda(
    val owner: PlannerState,
    val content: Any?,
    val flags: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {
    /**
     * The incoming changed value is not used; the stored flags get their low bit set instead, so
     * flags 2 become 3.
     */
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> owner.animateTo(content, composer, ChangedFlagsKt.updateChangedFlags(flags or 1))
            else -> owner.updateTarget(content, composer, ChangedFlagsKt.updateChangedFlags(flags or 1))
        }
    }

    override fun invoke(p1: Any?, p2: Any?) {
        render(p1 as Composer, (p2 as Number).toInt())
    }
}
