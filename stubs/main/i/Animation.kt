// Stand-in for Compose animation types under their minified names (package i): g0_2 =
// AnimatedVisibilityScope, h0_2 = AnimatedVisibilityScopeImpl (a = its target size), s_2 =
// AnimatedContentScopeImpl, y_2 = AnimatedContentTransitionScope (d = target sizes by state),
// t0_2 = the enter/exit transition factories (fadeIn, fadeOut, expandVertically,
// shrinkVertically, with defaults), u_2 = an outlined field's draw block (draws its content; the
// label's cutout is not drawn), z_2 = library lambdas R8 merged (11 = a list's default content
// type). The real-named types implement these.
package i

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

interface g0_2

interface h0_2 {
    val a: androidx.compose.runtime.MutableState<Any?>
}

typealias s_2 = androidx.compose.animation.AnimatedContentScopeImpl

interface y_2 {
    val d: MutableMap<Any?, Any?>
}

object t0_2 {
    @Suppress("UNCHECKED_CAST")
    private fun <T> spec(spec: Any?, mask: Int): FiniteAnimationSpec<T> =
        if (mask and 1 != 0 || spec == null) spring() else spec as FiniteAnimationSpec<T>

    /** fadeIn(animationSpec, initialAlpha). */
    @JvmStatic fun d(spec: Any?, mask: Int): EnterTransition = fadeIn(spec(spec, mask))

    /** fadeOut(animationSpec, targetAlpha). */
    @JvmStatic fun e(spec: Any?, mask: Int): ExitTransition = fadeOut(spec(spec, mask))

    /** expandVertically(animationSpec, ...). */
    @JvmStatic fun l(spec: Any?, mask: Int): EnterTransition = expandVertically(spec(spec, mask))

    /** shrinkVertically(animationSpec, ...). */
    @JvmStatic fun o(spec: Any?, mask: Int): ExitTransition = shrinkVertically(spec(spec, mask))
}

/** The outlined field's border draw block: the content is drawn; labelSize and padding place the cutout. */
class u_2(val labelSize: Long, val padding: Any?, val tag: Int) : Function1<Any?, Unit> {
    override fun invoke(scope: Any?) {
        (scope as ContentDrawScope).drawContent()
    }
}

class z_2(val tag: Int, val items: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (tag) {
        11 -> null
        else -> throw IllegalArgumentException("no lambda body $tag")
    }
}
