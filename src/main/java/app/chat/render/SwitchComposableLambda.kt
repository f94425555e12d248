/*
 * Serves two stored composable calls, chosen by kind. Kind 0 re-runs ActivityContext for a feed
 * entry; any other kind wraps the content in a theme built from the target, the app's shapes and
 * its typography.
 */
package app.chat.render

import com.selvidor.app.feature.planner.PlannerComponents

import feed.FeedEntry

import recompose.RecomposeScopeImpl

import app.theme.AppShapes
import app.theme.AppTypography

import app.planner.content.Composer
import uistate.ControllerListener

class SwitchComposableLambda(
    val target: Any?, val content: Function<*>,
    val flags: Int, val kind: Int
) : Function2<Composer, Int, Unit> {
    fun render(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                PlannerComponents.ActivityContext(
                    target as FeedEntry, content as () -> Unit,
                    composer, RecomposeScopeImpl.adjustFlags(flags or 1)
                )
            }
            else -> {
                // Only when the masked changed value is exactly 2 and the composer allows skipping
                // is the theme call skipped.
                if ((changed and 0xb) == 2) {
                    val impl = composer as ControllerListener
                    if (impl.isSkipping()) {
                        impl.skipToGroupEnd()
                        return
                    }
                }
                // Wraps the content in the app's typography and shapes.
                val typography = AppTypography.typography
                val shapes = AppShapes.shapes
                // Example: flags = 0x70 gives (0x70 shl 6) and 0x1c00 = 0x1c00, so 0x1db0 is
                // passed; flags = 1 leaves just 0x1b0.
                merged.i_2.s(
                    target as androidx.compose.material3.e0_2, shapes, typography,
                    content as (Composer, Int) -> Unit, composer, ((flags shl 6) and 0x1c00) or 0x1b0, 0
                )
            }
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        return render(composer, changed)
    }
}
