// The Kotlin side of the R8-merged holder kotlin.jvm.internal.i_2 (a Java class: Kotlin sources
// may not declare in the kotlin package): its Compose members, which take value classes and
// composable lambdas. Colours come packed in longs; "mask" (the last int) marks parameters not
// passed: bit i set = parameter i takes its default.
package merged

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.Transition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.material.icons.namedIcon
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

private fun Int.has(bit: Int) = this and (1 shl bit) != 0

object KotlinJvmInternalHolder {
    @JvmStatic
    fun icon(name: String): ImageVector = namedIcon(name)

    /** enter togetherWith exit. */
    @JvmStatic
    fun togetherWith(enter: Any, exit: Any): ContentTransform = (enter as EnterTransition) togetherWith (exit as ExitTransition)

    /** MaterialTheme(colorScheme, shapes, typography, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun materialTheme(colorScheme: Any?, shapes: Any?, typography: Any?, content: Any, composer: Any, changed: Int, mask: Int) {
        (composer as Composer).runComposable {
            MaterialTheme(
                if (mask.has(0)) MaterialTheme.colorScheme else colorScheme as ColorScheme,
                if (mask.has(1)) MaterialTheme.shapes else shapes as Shapes,
                if (mask.has(2)) MaterialTheme.typography else typography as Typography,
                content as @Composable () -> Unit,
            )
        }
    }

    /** Transition.AnimatedContent(modifier, transitionSpec, contentAlignment, contentKey, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun animatedContent(
        transition: Any, modifier: Any?, transitionSpec: Any?, contentAlignment: Any?, contentKey: Any?, content: Any,
        composer: Any, changed: Int, mask: Int,
    ) {
        (composer as Composer).runComposable {
            (transition as Transition<Any?>).AnimatedContent(
                modifier = if (mask.has(0)) Modifier else modifier as? Modifier ?: Modifier,
                transitionSpec = if (mask.has(1) || transitionSpec == null) ({ fadeIn() togetherWith fadeOut() })
                else transitionSpec as AnimatedContentTransitionScope<Any?>.() -> ContentTransform,
                contentAlignment = if (mask.has(2)) Alignment.TopStart else contentAlignment as Alignment,
                contentKey = if (mask.has(3) || contentKey == null) ({ it }) else contentKey as (Any?) -> Any?,
                content = content as @Composable AnimatedContentScope.(Any?) -> Unit,
            )
        }
    }
}
