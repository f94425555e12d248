// Stand-in for Compose runtime and animation statics under an invented holder (common.ComposeUtils),
// as the chat's scope sheet calls them in composer form: invalidApplier, Updater.set,
// composableLambda(composer, key, block) and ColumnScope.AnimatedVisibility(visible, ..., content).
package common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberedLambda
import androidx.compose.runtime.runComposable

object ComposeUtils {
    @JvmStatic fun failApplier(): Nothing = androidx.compose.runtime.invalidApplier()

    @JvmStatic fun applySetter(composer: Any, value: Any?, setter: Any) = app.common.ResultUtils.updaterSet(composer, value, setter)

    /** The remembered composable lambda of [block], typed as the two-argument content the callers hand it to. */
    @JvmStatic fun composableLambda(composer: Any, key: Int, block: Any): (app.planner.content.Composer, Int) -> Unit =
        rememberedLambda(composer as Composer, key, block).asContent()

    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.asContent(): T = this as T

    /** ColumnScope.AnimatedVisibility(visible) { content }: [content] gets the visibility scope, the composer and 0. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun showAnimated(
        scope: Any, visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any,
        composer: Any, changed: Int, mask: Int,
    ) = (composer as Composer).runComposable {
        (scope as ColumnScope).AnimatedVisibility(visible) {
            (content as i0.b_2).invoke(this, androidx.compose.runtime.currentComposer, 0)
        }
    }
}
