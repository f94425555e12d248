/*
 * Stores the arguments of a ShimmerText call and replays it with a Composer, letting Compose call
 * it again when recomposing.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.PlannerComponents
import app.compose.lambdas.e0_2

class StringTextLambda(
    val text: String,
    val fontSize: Long,
    val lineHeight: Long,
    val modifier: Modifier,
    val style: e0_2,
    val maxLines: Int,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val t = text
        val f = fontSize
        val l = lineHeight
        val m = modifier
        val s = style
        val c = changedFlags

        // maxLines is read from the field directly; changedFlags has its lowest bit set (0 becomes
        // 1) before updateChangedFlags.
        PlannerComponents.ShimmerText(
            t,
            f,
            l,
            m,
            s,
            maxLines,
            composer,
            updateChangedFlags(c or 1),
            defaultFlags
        )
    }
}
