// Stand-in for Compose animation's animateColorAsState under an invented holder
// (app.callbacks.ColorAnimator.animateColor), for callers that hold the composer. Animations jump to
// their target, so the state holds the target colour, boxed as graphics.ColorOps.
package app.callbacks

import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.runtime.rememberUpdatedState

object ColorAnimator {
    @JvmStatic
    fun animateColor(target: Long, spec: Any?, label: String?, composer: Any, changed: Int, defaults: Int): app.planner.content.ComposeState<graphics.ColorOps> =
        (composer as Composer).callComposable { rememberUpdatedState(graphics.ColorOps(target)) }
}
