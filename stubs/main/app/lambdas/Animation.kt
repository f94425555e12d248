// Stand-in for Compose animation-core classes re-homed under app.lambdas by the decompiler: p1_2 =
// TweenSpec, q1_2 = TwoWayConverter (a = to vector, b = from vector), s1_2 = the Float converter,
// n1_2 = Transition (b = current state, c = segment, d = target state), j1_2 = a transition's
// animated value, d_2 = Animatable (c = its animation state, b = clamp to bounds), n_2 =
// AnimationState (n = value state, r = running), l_2 = AnimationScope, m0_2 = InfiniteTransition
// (c = start time, a = its animations, d = running, b = refresh needed), h0_2 = one of its
// animations. Nothing animates: values rest at their targets.
package app.lambdas

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TargetBasedAnimation
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

/** TweenSpec(durationMillis, delay, easing) with defaults: bit 0/1/2 of mask = that parameter not passed. */
class p1_2<T>(durationMillis: Int, delay: Int, easing: Easing?, mask: Int) : TweenSpec<T>(
    if (mask and 1 != 0) 300 else durationMillis,
    if (mask and 2 != 0) 0 else delay,
    if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
) {
    /** TweenSpec(durationMillis, easing) as R8 left it: the delay is never passed. */
    constructor(durationMillis: Int, easing: Easing?, mask: Int) : this(durationMillis, 0, easing, mask or 2)
}

/** TwoWayConverter: a = convertToVector, b = convertFromVector. */
interface q1_2 {
    val a: Function1<*, *>
    val b: Function1<Any?, Any?>
}

/** VectorConverters: a = Float's converter. */
object s1_2 {
    @JvmField val a: q1_2 = Float.VectorConverter
}

/** Transition: b = currentState, c = segment, d = targetState. */
interface n1_2 {
    fun b(): Any?
    fun c(): j.h1_2
    fun d(): Any?
}

/** A transition's animated value (Transition.TransitionAnimationState). */
class j1_2<T>(initialValue: T) : State<T> {
    private val state = mutableStateOf(initialValue)
    override var value: T
        get() = state.value
        set(v) { state.value = v }
}

/** Animatable: c = its animation state, b = clampToBounds. */
interface d_2 {
    val c: n_2
    fun b(value: Any?): Any?
}

/** AnimationState: n = the value's state, r = running. */
class n_2(@JvmField val n: MutableState<Any?>) {
    @JvmField var r: Boolean = false
}

/** AnimationScope: b() = value, a() = cancelAnimation, a = type converter, f = velocity vector. */
class l_2(initialValue: Any?, a: q1_2?, f: Any?) : anim.AnimationScope<Any?, Any?>(initialValue, a, f) {
    fun b(): Any? = value
    fun a() = cancel()
}

/** InfiniteTransition: c = start time (MIN_VALUE before the first frame), a = its animations, d = running, b = refresh needed. */
open class m0_2 {
    @JvmField var c: Long = Long.MIN_VALUE
    @JvmField val a = Animations()
    @JvmField val d: MutableState<Boolean> = mutableStateOf(false)
    @JvmField val b: MutableState<Boolean> = mutableStateOf(false)

    /** A growable list as the runtime keeps it: m = the entries' array, o = how many are in use. */
    class Animations {
        @JvmField var m: Array<Any?> = arrayOfNulls(16)
        @JvmField var o: Int = 0

        fun add(entry: Any?) {
            if (o == m.size) m = m.copyOf(o * 2)
            m[o++] = entry
        }

        fun remove(entry: Any?) {
            val i = (0 until o).firstOrNull { m[it] === entry } ?: return
            System.arraycopy(m, i + 1, m, i, o - i - 1)
            m[--o] = null
        }
    }
}

/**
 * One animation of an InfiniteTransition: p = its value's state, q = the animation from initial to
 * target, r = finished, s = start on the next frame, t_3 = play-time offset, u = the transition.
 */
class h0_2(
    initialValue: Any?,
    targetValue: Any?,
    typeConverter: TwoWayConverter<Any?, *>?,
    animationSpec: AnimationSpec<Any?>?,
    @JvmField val u: m0_2,
) : j.h0_2<Any?> {
    @JvmField val p: MutableState<Any?> = mutableStateOf(targetValue)
    @JvmField var q: TargetBasedAnimation<Any?, *> =
        TargetBasedAnimation(animationSpec, typeConverter as TwoWayConverter<Any?, androidx.compose.animation.core.AnimationVector>?, initialValue, targetValue)
    @JvmField var r: Boolean = true
    @JvmField var s: Boolean = false
    @JvmField var t_3: Long = 0L
    override val value: Any? get() = p.value
}
