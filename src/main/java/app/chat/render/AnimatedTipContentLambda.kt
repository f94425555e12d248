/*
 * Emits a status message row for the ProgressState held in valueState, and emits nothing while
 * that value is null. The row sits inside a layout built inline from a measure policy, the
 * composer's local map and a modifier that fills the width and is pushed down by offsetDp plus
 * CardSpacing.gap. The row's dismiss callback only writes false into dismissState, and this class
 * never reads that flag itself.
 */
package app.chat.render

import app.callbacks.UrlBuilder
import app.common.ResultUtils
import app.theme.CardSpacing
import app.ui.progress.ProgressState
import app.planner.content.s2_2
import app.planner.content.u1_2
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerComposables
import app.compose.lambda2.d2_2

class AnimatedTipContentLambda(
    val offsetDp: Float,
    val valueState: b0.i1_2<ProgressState?>,
    val dismissState: b0.i1_2<Boolean>,
) : Function3<i.g0_2, b0.i_2, Int, Unit> {
    override fun invoke(scope: i.g0_2, composer: b0.i_2, changed: Int) {
        val state = valueState.value
        if (state != null) {
            val fullWidth = ModifierDefaults.fillMaxWidth(m0.j_2.c)
            // The top inset is offsetDp plus the gap value. For example, offsetDp 12 and a gap of
            // 8 give 20, which is passed between the two edge values in the call below.
            val top = offsetDp + CardSpacing.gap.value
            val edge = CardSpacing.edge.value
            val boxModifier = androidx.compose.foundation.layout.a_2.z(fullWidth, edge, top, edge, 0.0f, 8)
            val composerImpl = composer as b0.z_2
            // Box layout written out: measure policy, layout node and its content
            composerImpl.i0(733328855)
            val measurePolicy = n.r_2.c(d2_2.p, false, composerImpl)
            composerImpl.i0(-1323940314)
            val compositeKeyHash = composerImpl.N
            val localMap: u1_2 = composerImpl.o()
            val nodeFactory = f1.g_2.b
            val materialized = androidx.compose.ui.layout.a_2.n(boxModifier)
            // When composerImpl.a is not a b0.c_2, ResultUtils.invalidApplier is called before any
            // node work starts.
            if (composerImpl.a !is b0.c_2) {
                ResultUtils.invalidApplier()
            }
            composerImpl.l0()
            if (composerImpl.M) {
                composerImpl.n(nodeFactory)
            } else {
                composerImpl.x0()
            }
            ResultUtils.updaterSet(composerImpl, measurePolicy, f1.g_2.f)
            ResultUtils.updaterSet(composerImpl, localMap, f1.g_2.e)
            val setCompositeKeyHash = f1.g_2.i
            // The key hash is written only on the composerImpl.M path or when K() differs from
            // compositeKeyHash, so an unchanged hash is not written again.
            if (composerImpl.M || !PlannerComposables.areEqual(composerImpl.K(), compositeKeyHash)) {
                androidx.activity.e_2.p(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
            }
            UrlBuilder.startLayoutContent(0, materialized, s2_2(composerImpl), composerImpl, 2058660585, 1157296644)
            val dismissState = this.dismissState
            val dismissChanged = composerImpl.f(dismissState)
            // A new dismiss lambda is built and handed to v0 only when f(dismissState) is true or
            // K() returned the a1.n_2.u marker. Otherwise the object that K() returned is passed
            // on as onDismiss.
            var onDismiss = composerImpl.K()
            if (dismissChanged || onDismiss === a1.n_2.u) {
                onDismiss = { dismissState.value = false }
                composerImpl.v0(onDismiss)
            }
            composerImpl.u(false)
            PlannerComponents.StatusMessageRow(
                state,
                onDismiss as () -> Unit,
                composerImpl,
                0,
            )
            composerImpl.u(false)
            composerImpl.u(true)
            composerImpl.u(false)
            composerImpl.u(false)
        }
    }
}
