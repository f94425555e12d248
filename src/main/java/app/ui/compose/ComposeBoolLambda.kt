/*
 * Stores the arguments of a ToggleIndicator call and replays it with a Composer, so Compose can
 * run the call again on recomposition.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.ui.ComposeUtils

class ComposeBoolLambda(
    val color: Long,
    val enabled: Boolean,
    val modifier: Modifier,
    val alpha: Float,
    val changedFlags: Int,
    val defaultFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val t = color
        val k = enabled
        val k2 = modifier
        val s = alpha
        val c = changedFlags

        // The incoming changed value is ignored; changedFlags gets its lowest bit set (6 becomes
        // 7) before going through updateChangedFlags.
        ComposeUtils.ToggleIndicator(
            t,
            k,
            k2,
            s,
            composer,
            updateChangedFlags(c or 1),
            defaultFlags
        )
    }
}
