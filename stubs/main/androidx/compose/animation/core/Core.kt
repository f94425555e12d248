// Stand-in for Compose's animation core: specs (tween, spring, keyframes, repeatable), easing,
// Animatable, animate*AsState, Transition and InfiniteTransition. Nothing is animated: every value
// jumps to its target at once.
package androidx.compose.animation.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

// Easing.

@Stable
fun interface Easing {
    fun transform(fraction: Float): Float
}

@Immutable
class CubicBezierEasing(private val a: Float, private val b: Float, private val c: Float, private val d: Float) : Easing {
    override fun transform(fraction: Float): Float {
        if (fraction <= 0f || fraction >= 1f) return fraction
        var start = 0f
        var end = 1f
        while (true) {
            val mid = (start + end) / 2
            val x = bezier(a, c, mid)
            if (kotlin.math.abs(fraction - x) < 0.001f) return bezier(b, d, mid)
            if (x < fraction) start = mid else end = mid
        }
    }

    private fun bezier(a1: Float, a2: Float, m: Float) = 3 * a1 * (1 - m) * (1 - m) * m + 3 * a2 * (1 - m) * m * m + m * m * m
}

val FastOutSlowInEasing: Easing = CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
val LinearOutSlowInEasing: Easing = CubicBezierEasing(0.0f, 0.0f, 0.2f, 1.0f)
val FastOutLinearInEasing: Easing = CubicBezierEasing(0.4f, 0.0f, 1.0f, 1.0f)
val LinearEasing: Easing = Easing { it }
val EaseInOut: Easing = CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f)
val EaseIn: Easing = CubicBezierEasing(0.42f, 0.0f, 1.0f, 1.0f)
val EaseOut: Easing = CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f)
val EaseInOutCubic: Easing = CubicBezierEasing(0.65f, 0f, 0.35f, 1f)
val EaseOutCubic: Easing = CubicBezierEasing(0.33f, 1f, 0.68f, 1f)

// Specs: kept for what they say, never run.

interface AnimationSpec<T>

interface FiniteAnimationSpec<T> : AnimationSpec<T>, j.b0_2

interface DurationBasedAnimationSpec<T> : FiniteAnimationSpec<T>

@Immutable
open class TweenSpec<T>(val durationMillis: Int = 300, val delay: Int = 0, val easing: Easing = FastOutSlowInEasing) : DurationBasedAnimationSpec<T> {
    override fun equals(other: Any?) = other is TweenSpec<*> && other.durationMillis == durationMillis && other.delay == delay && other.easing == easing
    override fun hashCode() = (durationMillis * 31 + delay) * 31 + easing.hashCode()
}

@Immutable
class SpringSpec<T>(dampingRatio: Float = 1f, stiffness: Float = 1500f, visibilityThreshold: T? = null) :
    animation.SpringConfig<T>(dampingRatio, stiffness, visibilityThreshold) {
    override fun equals(other: Any?) = other is SpringSpec<*> && other.dampingRatio == dampingRatio &&
        other.stiffness == stiffness && other.visibilityThreshold == visibilityThreshold
    override fun hashCode() = (dampingRatio.hashCode() * 31 + stiffness.hashCode()) * 31 + visibilityThreshold.hashCode()
}

@Immutable
data class SnapSpec<T>(val delay: Int = 0) : DurationBasedAnimationSpec<T>

@Immutable
data class RepeatableSpec<T>(val iterations: Int, val animation: DurationBasedAnimationSpec<T>, val repeatMode: RepeatMode) : FiniteAnimationSpec<T>

@Immutable
data class InfiniteRepeatableSpec<T>(val animation: DurationBasedAnimationSpec<T>, val repeatMode: RepeatMode) : AnimationSpec<T>

class KeyframesSpec<T>(val config: KeyframesSpecConfig<T>) : DurationBasedAnimationSpec<T> {
    class KeyframesSpecConfig<T> {
        var durationMillis: Int = 300
        var delayMillis: Int = 0
        val keyframes = mutableMapOf<Int, T>()
        infix fun T.at(timeStamp: Int): KeyframeEntity<T> = KeyframeEntity(this).also { keyframes[timeStamp] = this }
        infix fun T.atFraction(fraction: Float): KeyframeEntity<T> = at((durationMillis * fraction).toInt())
        /**
         * Both with and using return the entry unchanged, so the easing is dropped. Compose
         * applies that easing to the interval that starts at the keyframe.
         */
        infix fun KeyframeEntity<T>.with(easing: Easing): KeyframeEntity<T> = this
        infix fun KeyframeEntity<T>.using(easing: Easing): KeyframeEntity<T> = this
    }

    class KeyframeEntity<T>(val value: T)
}

enum class RepeatMode { Restart, Reverse }

object Spring {
    const val StiffnessHigh = 10_000f
    const val StiffnessMedium = 1500f
    const val StiffnessMediumLow = 400f
    const val StiffnessLow = 200f
    const val StiffnessVeryLow = 50f
    const val DampingRatioHighBouncy = 0.2f
    const val DampingRatioMediumBouncy = 0.5f
    const val DampingRatioLowBouncy = 0.75f
    const val DampingRatioNoBouncy = 1f
    const val DefaultDisplacementThreshold = 0.01f
}

fun <T> tween(durationMillis: Int = 300, delayMillis: Int = 0, easing: Easing = FastOutSlowInEasing): TweenSpec<T> =
    TweenSpec(durationMillis, delayMillis, easing)

fun <T> spring(dampingRatio: Float = Spring.DampingRatioNoBouncy, stiffness: Float = Spring.StiffnessMedium, visibilityThreshold: T? = null): SpringSpec<T> =
    SpringSpec(dampingRatio, stiffness, visibilityThreshold)

fun <T> snap(delayMillis: Int = 0): SnapSpec<T> = SnapSpec(delayMillis)

fun <T> keyframes(init: KeyframesSpec.KeyframesSpecConfig<T>.() -> Unit): KeyframesSpec<T> =
    KeyframesSpec(KeyframesSpec.KeyframesSpecConfig<T>().apply(init))

/**
 * initialStartOffset is ignored here and in infiniteRepeatable. Compose uses it to delay or
 * fast-forward the first iteration.
 */
fun <T> repeatable(iterations: Int, animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart, initialStartOffset: Any? = null): RepeatableSpec<T> =
    RepeatableSpec(iterations, animation, repeatMode)

fun <T> infiniteRepeatable(animation: DurationBasedAnimationSpec<T>, repeatMode: RepeatMode = RepeatMode.Restart, initialStartOffset: Any? = null): InfiniteRepeatableSpec<T> =
    InfiniteRepeatableSpec(animation, repeatMode)

// Vectors and converters: the shapes a value takes while it animates.

sealed class AnimationVector
class AnimationVector1D(var value: Float) : AnimationVector()
class AnimationVector2D(var v1: Float, var v2: Float) : AnimationVector()
class AnimationVector3D(var v1: Float, var v2: Float, var v3: Float) : AnimationVector()
class AnimationVector4D(var v1: Float, var v2: Float, var v3: Float, var v4: Float) : AnimationVector()

interface TwoWayConverter<T, V : AnimationVector> : app.lambdas.q1_2 {
    val convertToVector: (T) -> V
    val convertFromVector: (V) -> T
    override val a: Function1<*, *> get() = convertToVector
    @Suppress("UNCHECKED_CAST")
    override val b: Function1<Any?, Any?> get() = convertFromVector as Function1<Any?, Any?>
}

fun <T, V : AnimationVector> TwoWayConverter(convertToVector: (T) -> V, convertFromVector: (V) -> T): TwoWayConverter<T, V> =
    object : TwoWayConverter<T, V> {
        override val convertToVector = convertToVector
        override val convertFromVector = convertFromVector
    }

val Float.Companion.VectorConverter: TwoWayConverter<Float, AnimationVector1D>
    get() = TwoWayConverter({ AnimationVector1D(it) }, { it.value })
val Int.Companion.VectorConverter: TwoWayConverter<Int, AnimationVector1D>
    get() = TwoWayConverter({ AnimationVector1D(it.toFloat()) }, { it.value.toInt() })
val Dp.Companion.VectorConverter: TwoWayConverter<Dp, AnimationVector1D>
    get() = TwoWayConverter({ AnimationVector1D(it.value) }, { Dp(it.value) })

// Animatable: holds a value; animateTo moves it to the target at once.

class AnimationResult<T>(val endState: T, val endReason: AnimationEndReason)

enum class AnimationEndReason { BoundReached, Finished }

class Animatable<T, V : AnimationVector>(
    initialValue: T,
    val typeConverter: TwoWayConverter<T, V>? = null,
    private val visibilityThreshold: T? = null,
    val label: String = "Animatable",
) : j.d_2<T, V>, app.lambdas.d_2, animating.AnimatedValue {
    override fun currentValue(): Any? = value
    /** The animation state (minified c), whose value state (n) is this Animatable's value. */
    override val c: app.lambdas.n_2 = app.lambdas.n_2(mutableStateOf(initialValue))
    @Suppress("UNCHECKED_CAST")
    private val state: MutableState<T> = c.n as MutableState<T>

    /** Minified getValue and snapTo, and clampToBounds. */
    override fun c(): Any? = value
    @Suppress("UNCHECKED_CAST")
    override suspend fun d(value: Any?) = snapTo(value as T)
    @Suppress("UNCHECKED_CAST")
    override fun b(value: Any?): Any? = clamp(value as T)
    private var target: T = initialValue
    var lowerBound: T? = null
        private set
    var upperBound: T? = null
        private set

    val value: T get() = state.value
    val targetValue: T get() = target
    /**
     * isRunning is always false, and velocity returns the current value. In Compose, isRunning is
     * true while animateTo runs, and velocity is the speed of the running animation.
     */
    val isRunning: Boolean get() = false
    val velocity: T get() = value

    @Suppress("UNCHECKED_CAST")
    private fun clamp(v: T): T {
        val c = v as? Comparable<Any?> ?: return v
        lowerBound?.let { if (c < it) return it }
        upperBound?.let { if ((v as Comparable<Any?>) > it) return it }
        return v
    }

    suspend fun snapTo(targetValue: T) {
        target = clamp(targetValue)
        state.value = target
    }

    /**
     * The spec and initialVelocity are ignored. The value snaps to the clamped target and block
     * runs once. Compose moves the value frame by frame and calls block on each frame.
     */
    suspend fun animateTo(
        targetValue: T,
        animationSpec: AnimationSpec<T>? = null,
        initialVelocity: T = value,
        block: (Animatable<T, V>.() -> Unit)? = null,
    ): AnimationResult<T> {
        snapTo(targetValue)
        block?.invoke(this)
        return AnimationResult(value, AnimationEndReason.Finished)
    }

    /**
     * This leaves the value where it is. Compose moves it along the decay curve until it stops or
     * reaches a bound.
     */
    suspend fun animateDecay(initialVelocity: T, animationSpec: Any?, block: (Animatable<T, V>.() -> Unit)? = null): AnimationResult<T> {
        block?.invoke(this)
        return AnimationResult(value, AnimationEndReason.Finished)
    }

    suspend fun stop() {}

    fun updateBounds(lowerBound: T? = this.lowerBound, upperBound: T? = this.upperBound) {
        this.lowerBound = lowerBound
        this.upperBound = upperBound
    }

    fun asState(): State<T> = state
}

fun Animatable(initialValue: Float, visibilityThreshold: Float = Spring.DefaultDisplacementThreshold): Animatable<Float, AnimationVector1D> =
    Animatable(initialValue, Float.VectorConverter, visibilityThreshold)

/** A value that is at its target already: each composition hands it the latest target. */
class JumpState<T>(internal var current: T) : State<T>, j.h0_2<T> {
    override val value: T get() = current
}

/** A state that jumps to the latest target (reporting the finish when the target changed). */
@Composable
internal fun <T> jumpTo(targetValue: T, finishedListener: ((T) -> Unit)?): State<T> {
    val state = remember { JumpState(targetValue) }
    if (state.current != targetValue) {
        state.current = targetValue
        if (finishedListener != null) androidx.compose.runtime.SideEffect { finishedListener(targetValue) }
    }
    return state
}

@Composable
fun animateFloatAsState(
    targetValue: Float,
    animationSpec: AnimationSpec<Float> = spring(),
    visibilityThreshold: Float = 0.01f,
    label: String = "FloatAnimation",
    finishedListener: ((Float) -> Unit)? = null,
): State<Float> = jumpTo(targetValue, finishedListener)

@Composable
fun animateDpAsState(
    targetValue: Dp,
    animationSpec: AnimationSpec<Dp> = spring(),
    label: String = "DpAnimation",
    finishedListener: ((Dp) -> Unit)? = null,
): State<Dp> = jumpTo(targetValue, finishedListener)

@Composable
fun animateIntAsState(
    targetValue: Int,
    animationSpec: AnimationSpec<Int> = spring(),
    label: String = "IntAnimation",
    finishedListener: ((Int) -> Unit)? = null,
): State<Int> = jumpTo(targetValue, finishedListener)

@Composable
fun <T, V : AnimationVector> animateValueAsState(
    targetValue: T,
    typeConverter: TwoWayConverter<T, V>,
    animationSpec: AnimationSpec<T> = spring(),
    visibilityThreshold: T? = null,
    label: String = "ValueAnimation",
    finishedListener: ((T) -> Unit)? = null,
): State<T> = jumpTo(targetValue, finishedListener)

// Transitions: the current state is always the target state.

@Stable
class Transition<S>(targetState: S, val label: String? = null) : app.lambdas.n1_2, j.n1_2 {
    // currentState is set equal to targetState on every update, so isRunning is always false. In
    // Compose, currentState keeps the old state until the transition finishes.
    var currentState: S = targetState
        internal set
    var targetState: S = targetState
        internal set
    val isRunning: Boolean get() = false
    val segment: Segment<S> get() = SegmentImpl(currentState, targetState)

    /** Minified getters: b = currentState, c = segment, d = targetState. */
    override fun b(): Any? = currentState
    override fun c(): Segment<S> = segment
    override fun d(): Any? = targetState

    interface Segment<S> : j.h1_2 {
        val initialState: S
        val targetState: S
        infix fun S.isTransitioningTo(targetState: S): Boolean = this == initialState && targetState == this@Segment.targetState
    }

    private class SegmentImpl<S>(override val initialState: S, override val targetState: S) : Segment<S>
}

@Composable
fun <T> updateTransition(targetState: T, label: String? = null): Transition<T> {
    val transition = remember { Transition(targetState, label) }
    transition.currentState = targetState
    transition.targetState = targetState
    return transition
}

@Composable
fun <T> updateTransition(transitionState: MutableTransitionState<T>, label: String? = null): Transition<T> {
    // Copies the target into currentState at once, so isIdle is true after each update. Compose
    // changes currentState only when the transition ends.
    transitionState.currentState = transitionState.targetState
    return updateTransition(transitionState.targetState, label)
}

class MutableTransitionState<S>(initialState: S) {
    private val current = mutableStateOf(initialState)
    private val target = mutableStateOf(initialState)
    var currentState: S
        get() = current.value
        internal set(value) { current.value = value }
    var targetState: S
        get() = target.value
        set(value) { target.value = value }
    val isIdle: Boolean get() = currentState == targetState
}

@Composable
fun <S> Transition<S>.animateFloat(
    transitionSpec: @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Float> = { spring() },
    label: String = "FloatAnimation",
    targetValueByState: @Composable (state: S) -> Float,
): State<Float> = jumpTo(targetValueByState(targetState), null)

@Composable
fun <S> Transition<S>.animateDp(
    transitionSpec: @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Dp> = { spring() },
    label: String = "DpAnimation",
    targetValueByState: @Composable (state: S) -> Dp,
): State<Dp> = jumpTo(targetValueByState(targetState), null)

@Composable
fun <S> Transition<S>.animateInt(
    transitionSpec: @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Int> = { spring() },
    label: String = "IntAnimation",
    targetValueByState: @Composable (state: S) -> Int,
): State<Int> = jumpTo(targetValueByState(targetState), null)

@Composable
fun <S> Transition<S>.animateColor(
    transitionSpec: @Composable Transition.Segment<S>.() -> FiniteAnimationSpec<Color> = { spring() },
    label: String = "ColorAnimation",
    targetValueByState: @Composable (state: S) -> Color,
): State<Color> = jumpTo(targetValueByState(targetState), null)

/** A repeating transition; nothing runs, so each value rests at its target. */
class InfiniteTransition(val label: String) : app.lambdas.m0_2()

/**
 * An animation between two values over a spec. Nothing runs, so from any play time its value is
 * the target and it has finished. Minified members: d = targetValue, b = getValueFromNanos, f =
 * isFinishedFromNanos.
 */
class TargetBasedAnimation<T, V : AnimationVector>(
    val animationSpec: AnimationSpec<T>?,
    val typeConverter: TwoWayConverter<T, V>?,
    val initialValue: T,
    @JvmField val d: T,
) {
    val targetValue: T get() = d
    // Returns the target for any play time, and isFinishedFromNanos is always true. Compose
    // interpolates from initialValue and finishes only after the spec's duration.
    fun getValueFromNanos(playTimeNanos: Long): T = d
    fun isFinishedFromNanos(playTimeNanos: Long): Boolean = true
    fun b(playTimeNanos: Long): T = getValueFromNanos(playTimeNanos)
    fun f(playTimeNanos: Long): Boolean = isFinishedFromNanos(playTimeNanos)
}

@Composable
fun rememberInfiniteTransition(label: String = "InfiniteTransition"): InfiniteTransition = remember { InfiniteTransition(label) }

/**
 * The value stays at targetValue. Compose starts from initialValue and keeps moving between the
 * two values.
 */
@Composable
fun InfiniteTransition.animateFloat(
    initialValue: Float,
    targetValue: Float,
    animationSpec: InfiniteRepeatableSpec<Float>,
    label: String = "FloatAnimation",
): State<Float> = jumpTo(targetValue, null)

@Composable
fun <T, V : AnimationVector> InfiniteTransition.animateValue(
    initialValue: T,
    targetValue: T,
    typeConverter: TwoWayConverter<T, V>,
    animationSpec: InfiniteRepeatableSpec<T>,
    label: String = "ValueAnimation",
): State<T> = jumpTo(targetValue, null)
