// Stand-in for Material's ripple under its minified names (package y): t_2 = the ripple
// indication factory (rememberRipple; field a = the default state-layer animation spec), g_2 =
// RippleAlpha, s_2 = a ripple instance with its state layer (m), w / x = the state layer's
// coroutines that animate it in and out, d_2 = the default ripple theme. Nothing is drawn, so the
// state layer only keeps its interactions and its alpha value.
package y

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.foundation.Indication
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/** RippleAlpha: a = dragged, b = focused, c = hovered, d = pressed. */
class g_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

/** A ripple indication (bounded or not, with its radius in dp; NaN = unspecified). */
class Ripple(val bounded: Boolean, val radius: Float, val color: Long) : Indication

object t_2 {
    /** The default state-layer spec: a 15 ms linear tween. */
    @JvmField val a: app.lambdas.p1_2<Float> = app.lambdas.p1_2(15, LinearEasing, 2)

    /** rememberRipple(bounded, radius, color): bit 0 = bounded, bit 1 = radius, bit 2 = color not passed. */
    @JvmStatic
    fun a(bounded: Boolean, radius: Float, composer: Any?, changed: Int, mask: Int): Indication {
        val c = composer as Composer
        c.startReplaceableGroup(-1508283871)
        val value = c.rememberedValue()
        val ripple = Ripple(mask and 1 != 0 || bounded, if (mask and 2 != 0) Float.NaN else radius, Color.Unspecified.value.toLong())
        val result = if (value is Ripple && value.bounded == ripple.bounded && value.radius.equals(ripple.radius)) value
        else ripple.also { c.updateRememberedValue(it) }
        c.endReplaceableGroup()
        return result
    }
}

/** The state layer: the hover/focus/drag interactions in effect (d), the one shown (e), its alpha. */
class StateLayer(@JvmField val bounded: Boolean, @JvmField val b: State<g_2>) {
    @JvmField val a = Animatable(0f)
    @JvmField val d: MutableList<Interaction> = mutableListOf()
    @JvmField var e: Interaction? = null
}

/** A ripple instance: the presses it shows and its state layer. */
open class s_2(bounded: Boolean, rippleAlpha: State<g_2>) {
    @JvmField val m = StateLayer(bounded, rippleAlpha)
    val ripples = mutableStateOf(listOf<PressInteraction.Press>())

    /** addRipple(press, scope). */
    open fun d(press: PressInteraction.Press, scope: CoroutineScope) {
        ripples.value = ripples.value + press
    }

    /** removeRipple(press). */
    open fun f(press: PressInteraction.Press) {
        ripples.value = ripples.value - press
    }
}

/** A coroutine body as the launchers take it: (scope, continuation) -> result. */
abstract class StateLayerCoroutine : Function2<Any?, Continuation<Any?>, Any?> {
    abstract suspend fun run()

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { run() }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** The state layer animating in to [target] alpha. */
class w(val layer: StateLayer, val target: Float, val spec: Any?, val completion: Continuation<*>?) : StateLayerCoroutine() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run() {
        layer.a.animateTo(target, spec as? AnimationSpec<Float>)
    }
}

/** The state layer animating out to 0. */
class x(val layer: StateLayer, val spec: Any?, val completion: Continuation<*>?) : StateLayerCoroutine() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run() {
        layer.a.animateTo(0f, spec as? AnimationSpec<Float>)
    }
}

/** The default ripple theme: content colour, and the alphas Material gives a light theme. */
object d_2 {
    @JvmField val a = DefaultRippleTheme
}

object DefaultRippleTheme {
    val rippleAlpha = g_2(0.16f, 0.1f, 0.08f, 0.1f)
}
