/*
 * Stores the arguments of a JobTimerItem call, including both icon lambdas, and replays it with a
 * Composer so Compose can repeat the call when recomposing.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.PlannerComposables

class PlannerTextLambda(
    val text: String,
    val enabled: Boolean,
    val modifier: Modifier,
    val fontSize: Int,
    val maxLines: Int,
    val hint: String,
    val leadingIcon: () -> Unit,
    val trailingIcon: () -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val t = text
        val e = enabled
        val m = modifier
        val f = fontSize
        val m2 = maxLines
        val h = hint
        val l = leadingIcon
        val r = trailingIcon
        val c = changedFlags

        // Arguments keep their declared order; the changed parameter is unused, and changedFlags,
        // with its lowest bit set, goes through updateChangedFlags.
        PlannerComposables.JobTimerItem(
            t,
            e,
            m,
            f,
            m2,
            h,
            l,
            r,
            composer,
            updateChangedFlags(c or 1),
            defaultFlags
        )
    }
}
