// Stand-in for Compose animation-core under its minified names (package j): a0_2 = easing constants
// (c = LinearEasing), b0_2 = FiniteAnimationSpec, d_2 = Animatable (c = value, d = snapTo, a =
// animateTo with defaults), h0_2 = an InfiniteTransition's animated value, h1_2 =
// Transition.Segment, n1_2 = Transition, h_2 = animateFloatAsState, j_2 = an outline that opens
// two groups and reads the remembered value, o0_2 = navigation's dialog DisposableEffect result,
// r1_2 = a semantics block. The real-named classes implement these. Animations jump to their target.
package j

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.callComposable
import androidx.compose.ui.semantics.isTraversalGroup

object a0_2 {
    @JvmField val c: Easing = LinearEasing
}

interface b0_2

interface d_2<T, V> {
    /** The current value. */
    fun c(): Any?

    /** snapTo(value). */
    suspend fun d(value: Any?)

    companion object {
        /** animateTo(target, spec) with the other parameters at their defaults. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun a(animatable: d_2<*, *>, target: Any?, spec: Any?) {
            (animatable as androidx.compose.animation.core.Animatable<Any?, *>).animateTo(target, spec as? AnimationSpec<Any?>)
        }
    }
}

interface h0_2<T> : State<T>

interface h1_2

interface n1_2

object h_2 {
    /** animateFloatAsState(targetValue, animationSpec, label): bit 1 = spec, bit 3 = label not passed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(targetValue: Float, spec: Any?, label: String?, composer: Any?, changed: Int, mask: Int): State<Float> =
        (composer as Composer).callComposable {
            animateFloatAsState(
                targetValue,
                if (mask and 2 != 0 || spec == null) spring() else spec as AnimationSpec<Float>,
                label = if (mask and 8 != 0 || label == null) "FloatAnimation" else label,
            )
        }
}

object j_2 {
    /** startReplaceableGroup(key1); startReplaceableGroup(key2); rememberedValue(). */
    @JvmStatic
    fun c(composer: Any?, key1: Int, key2: Int): Any? {
        val c = composer as Composer
        c.startReplaceableGroup(key1)
        c.startReplaceableGroup(key2)
        return c.rememberedValue()
    }
}

/** A lambda that R8 merged (tag selects the body); tag 9: the dialog entry's effect result, whose dispose takes its lifecycle observer off again. */
class o0_2(val tag: Int, val entry: Any?, val observer: Any?) : androidx.compose.runtime.DisposableEffectResult {
    override fun dispose() {
        when (tag) {
            9 -> (entry as b3.l_2).t.c(observer as androidx.lifecycle.LifecycleObserver)
            else -> throw IllegalStateException("no lambda body $tag")
        }
    }
}

/** A container's semantics block: its children are traversed as a group. */
object r1_2 {
    @JvmField val K: Function1<androidx.compose.ui.semantics.SemanticsPropertyReceiver, Unit> = { it.isTraversalGroup = true }
}
