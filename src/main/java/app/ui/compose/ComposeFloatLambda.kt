/*
 * Stores the arguments of a PlannerSurface call and replays it with a given Composer, so Compose
 * can repeat the call on recomposition.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.ComposeUtils

class ComposeFloatLambda(
    val strokeWidth: Float,
    val modifier: Modifier,
    val spacing: Float,
    val containerColor: Long,
    val contentColor: Long,
    val elevation: Float,
    val count: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val t = strokeWidth
        val m = modifier
        val s = spacing
        val cc = containerColor
        val cc2 = contentColor
        val e = elevation
        val c = count

        // Passes count as the changed flags instead of the incoming changed value; its lowest bit
        // is set (4 becomes 5) before updateChangedFlags.
        ComposeUtils.PlannerSurface(
            t,
            m,
            s,
            cc,
            cc2,
            e,
            composer,
            updateChangedFlags(c or 1),
            defaultFlags
        )
    }
}
