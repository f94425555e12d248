// Stand-in for more of Material 3 under minified names, for decompiled callers: the slider's
// colours, sizes, tokens and positions (a4_2, v4_2, w4_2), its thumb's interaction collector (c4_2),
// the snackbar's data and fade state (d5_2 = SnackbarData, p0_2, y4_2, x4_2, i0_2), the dropdown
// menu's content and paddings (g1_2), the bottom sheet's window (i1_2), its descriptions (s5_2) and
// its partial-expand coroutine (p1_2), the text field's colours (w2_2, i2_2), its placeholder
// animation spec (k7_2) and input-phase switch map (l7_2), CircularProgressIndicator (n3_2), a
// Surface (x5_2), a press-interaction mapper (a1_2), and small holders (g4_2, g5_2, s2_2). Colours
// come packed in longs, sizes as floats (dp); "mask" marks parameters not passed.
package androidx.compose.material3

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

private fun Int.bit(i: Int) = this and (1 shl i) != 0
private fun m0.m_2?.orEmpty(): Modifier = (this as? Modifier) ?: Modifier
private fun Long.color() = Color(toULong())

/** A coroutine body as the launchers take it: (scope, continuation) -> result. */
abstract class CoroutineBody : v6.e_2<Any?, Continuation<Any?>, Any?> {
    abstract suspend fun run(scope: Any?)

    override fun invoke(scope: Any?, continuation: Continuation<Any?>): Any? {
        val body: suspend () -> Any? = { run(scope) }
        return body.startCoroutineUninterceptedOrReturn(continuation)
    }
}

/** A remembered state holding a colour (boxed as r0.q_2), updated on each composition. */
private fun rememberColorState(composer: Any?, key: Int, color: Long): MutableState<Any?> {
    val c = composer as Composer
    c.startReplaceableGroup(key)
    @Suppress("UNCHECKED_CAST")
    val state = c.rememberedValue() as? MutableState<Any?> ?: mutableStateOf<Any?>(null).also { c.updateRememberedValue(it) }
    state.value = r0.q_2(color)
    c.endReplaceableGroup()
    return state
}

/** SliderColors, in its constructor's order (fields a..j). */
class a4_2(
    @JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long, @JvmField val d: Long, @JvmField val e: Long,
    @JvmField val f: Long, @JvmField val g: Long, @JvmField val h: Long, @JvmField val i: Long, @JvmField val j: Long,
) {
    val thumbColor get() = a
    val activeTrackColor get() = b
    val activeTickColor get() = c
    val inactiveTrackColor get() = d
    val inactiveTickColor get() = e
    val disabledThumbColor get() = f
    val disabledActiveTrackColor get() = g
    val disabledActiveTickColor get() = h
    val disabledInactiveTrackColor get() = i
    val disabledInactiveTickColor get() = j

    /** tickColor(enabled, active) as a state. */
    fun a(enabled: Boolean, active: Boolean, composer: Any?): MutableState<Any?> =
        rememberColorState(composer, -1124316539, if (enabled) (if (active) c else e) else (if (active) h else j))

    /** trackColor(enabled, active) as a state. */
    fun b(enabled: Boolean, active: Boolean, composer: Any?): MutableState<Any?> =
        rememberColorState(composer, -1335493437, if (enabled) (if (active) b else d) else (if (active) g else i))
}

/** SliderDefaults' sizes: b = thumb size (packed DpSize), c / d = thumb elevation at rest / pressed, e = tick size, f = track height. */
object v4_2 {
    @JvmField val b: Long = DpSize(20.dp, 20.dp).packedValue
    @JvmField val c: Float = 1f
    @JvmField val d: Float = 6f
    @JvmField val e: Float = 2f
    @JvmField val f: Float = 4f
}

/** SliderPositions: a() = the active range as fractions, b = the tick fractions' state. */
class w4_2(initialActiveRange: ClosedFloatingPointRange<Float> = 0f..1f, initialTickFractions: FloatArray = FloatArray(0)) {
    private val activeRange = mutableStateOf(initialActiveRange)
    @JvmField val b: MutableState<FloatArray> = mutableStateOf(initialTickFractions)

    fun a(): ClosedFloatingPointRange<Float> = activeRange.value
    fun setActiveRange(range: ClosedFloatingPointRange<Float>) { activeRange.value = range }
}

/** The thumb's interaction collector: presses and drags in progress go into the list, ends take them out. */
class c4_2(val interactionSource: Any?, val interactions: Any?, val completion: Continuation<*>?) : CoroutineBody() {
    @Suppress("UNCHECKED_CAST")
    override suspend fun run(scope: Any?) {
        val list = interactions as MutableList<Interaction>
        (interactionSource as InteractionSource).interactions.collect {
            when (it) {
                is PressInteraction.Press -> list.add(it)
                is PressInteraction.Release -> list.remove(it.press)
                is PressInteraction.Cancel -> list.remove(it.press)
                is DragInteraction.Start -> list.add(it)
                is DragInteraction.Stop -> list.remove(it.start)
                is DragInteraction.Cancel -> list.remove(it.start)
            }
        }
    }
}

/** SnackbarData under its minified name. */
interface d5_2

/** The snackbar's fade-in/fade-out state: a = the snackbar shown, b = the items in transition, c = the scope to invalidate. */
class p0_2 {
    @JvmField var a: Any? = null
    @JvmField val b: MutableList<Any?> = mutableListOf()
    @JvmField var c: Any? = null
}

/** An item of the fade state whose key is the given snackbar. */
class y4_2(val key: Any?, val tag: Int) : Function1<Any?, Boolean> {
    override fun invoke(item: Any?): Boolean = (item as? FadeItem)?.key == key
}

/** An item of the snackbar's fade state: its snackbar and the content shown for it. */
class FadeItem(val key: Any?, val content: Any?)

/** The snackbar's dismiss action (tag 2). */
class x4_2(val tag: Int, val data: Any?) : Function0<Unit> {
    override fun invoke() {
        (data as SnackbarData).dismiss()
    }
}

/** The snackbar's dismiss icon. */
object i0_2 {
    @JvmField val a: Function2<Any?, Any?, Unit> = { composer, _ ->
        (composer as Composer).runComposable { Icon(Icons.Filled.Close, "Dismiss") }
    }
}

/** The dropdown menu's content (a column of items while expanded) and paddings: b = an item's horizontal padding, c = the menu's vertical padding. */
object g1_2 {
    @JvmField val b: Float = 12f
    @JvmField val c: Float = 8f

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(expandedStates: Any?, transformOriginState: Any?, modifier: Any?, content: Any?, composer: Any?, changed: Int, mask: Int) {
        val visible = (expandedStates as? MutableTransitionState<Boolean>)?.targetState ?: true
        val m = if (mask.bit(2)) Modifier else (modifier as m0.m_2?).orEmpty()
        (composer as Composer).runComposable {
            if (visible) {
                Column(m) { (content as @Composable ColumnScope.() -> Unit)(this) }
            }
        }
    }
}

/** The bottom sheet's window: v = the view it is shown over, w = its window manager, a = its content, d() = dispose it. */
class i1_2(context: Context, @JvmField val v: View, @JvmField val w: WindowManager) : FrameLayout(context), ViewTreeObserver.OnGlobalLayoutListener {
    private var content: (@Composable () -> Unit)? = null

    fun setContent(content: @Composable () -> Unit) {
        this.content = content
    }

    /** Content(composer, changed). */
    fun a(composer: Any?, changed: Int) {
        val c = content ?: return
        (composer as Composer).runComposable(c)
    }

    /** disposeComposition. */
    fun d() {
        content = null
    }

    override fun onGlobalLayout() {}
}

/** The bottom sheet's drag-handle descriptions: V = collapse, W = dismiss, X = expand (string resources). */
object s5_2 {
    @JvmField val V: Int = com.selvidor.app.R.string.m3c_bottom_sheet_collapse_description
    @JvmField val W: Int = com.selvidor.app.R.string.m3c_bottom_sheet_dismiss_description
    @JvmField val X: Int = com.selvidor.app.R.string.m3c_bottom_sheet_expand_description
}

/** The sheet's partial expand, as a coroutine. */
class p1_2(val sheetState: Any?, val completion: Continuation<*>?) : CoroutineBody() {
    override suspend fun run(scope: Any?) = (sheetState as SheetState).partialExpand()
}

/** OutlinedTextFieldDefaults.colors(text colours, cursor, focused and unfocused border, placeholder colours). */
object w2_2 {
    @JvmStatic
    fun c(
        focusedText: Long, unfocusedText: Long, cursor: Long, focusedBorder: Long, unfocusedBorder: Long,
        focusedPlaceholder: Long, unfocusedPlaceholder: Long, composer: Any?, changed: Int,
    ): TextFieldColors = (composer as Composer).let { c ->
        var colors: TextFieldColors? = null
        c.runComposable {
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = focusedText.color(), unfocusedTextColor = unfocusedText.color(), cursorColor = cursor.color(),
                focusedBorderColor = focusedBorder.color(), unfocusedBorderColor = unfocusedBorder.color(),
                focusedPlaceholderColor = focusedPlaceholder.color(), unfocusedPlaceholderColor = unfocusedPlaceholder.color(),
            )
        }
        colors!!
    }
}

/** A field's indicator colours: c = the indicator colour (packed). */
class i2_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Long)

/** The placeholder's opacity spec: a short linear fade as the field gains or loses focus, else a spring. */
object k7_2 {
    @JvmField val m = k7_2

    @Suppress("UNCHECKED_CAST")
    fun g0(segment: Any?, composer: Any?, changed: Int): j.b0_2 {
        val s = segment as androidx.compose.animation.core.Transition.Segment<Any?>
        val from = s.initialState
        val to = s.targetState
        return when {
            from == t0_2.Focused && to == t0_2.UnfocusedEmpty -> tween<Float>(67, 0, LinearEasing)
            from == t0_2.UnfocusedEmpty && to == t0_2.Focused || from == t0_2.UnfocusedNotEmpty && to == t0_2.UnfocusedEmpty ->
                tween<Float>(83, 67, LinearEasing)
            else -> spring<Float>()
        }
    }
}

/** The switch map R8 made for InputPhase: ordinal -> case (1-based). */
object l7_2 {
    @JvmField val `$SwitchMap$androidx$compose$material3$t0_2`: IntArray = IntArray(t0_2.entries.size) { it + 1 }
}

/** CircularProgressIndicator(modifier, color, strokeWidth, trackColor, strokeCap), its parameters as R8 ordered them. */
object n3_2 {
    @JvmStatic
    fun a(strokeWidth: Float, strokeCap: Int, changed: Int, mask: Int, color: Long, trackColor: Long, composer: Any?, modifier: Any?) {
        val m = if (mask.bit(0)) Modifier else (modifier as m0.m_2?).orEmpty()
        (composer as Composer).runComposable {
            CircularProgressIndicator(
                m,
                if (mask.bit(1)) ProgressIndicatorDefaults.circularColor else color.color(),
                if (mask.bit(2)) ProgressIndicatorDefaults.CircularStrokeWidth else Dp(strokeWidth),
                if (mask.bit(3)) ProgressIndicatorDefaults.circularIndeterminateTrackColor else trackColor.color(),
                if (mask.bit(4)) ProgressIndicatorDefaults.CircularIndeterminateStrokeCap else strokeCap,
            )
        }
    }
}

/** A Surface(modifier, shape, color, contentColor, ..., shadowElevation, content). */
object x5_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Any?, shape: Any?, color: Long, contentColor: Long, border: Int, elevation: Float, content: Any?, composer: Any?, changed: Int, mask: Int) {
        val m = if (mask.bit(0)) Modifier else (modifier as m0.m_2?).orEmpty()
        (composer as Composer).runComposable {
            val s = if (mask.bit(1) || shape == null) androidx.compose.ui.graphics.RectangleShape else shape as androidx.compose.ui.graphics.Shape
            val c = if (mask.bit(2)) MaterialTheme.colorScheme.surface else color.color()
            Surface(m, s, c, if (mask.bit(3)) contentColorFor(c) else contentColor.color(), shadowElevation = if (mask.bit(5)) 0.dp else Dp(elevation)) {
                (content as @Composable () -> Unit)()
            }
        }
    }
}

/** Maps presses to a position relative to a offset: b = the mapped press for each original. */
class a1_2(@JvmField val a: Long) {
    @JvmField val b: MutableMap<Any?, Any?> = mutableMapOf()
}

/** A state holder: b = whether it is showing. */
class g4_2 {
    @JvmField val b: MutableState<Boolean> = mutableStateOf(false)
}

/** A state type passed to a material composable (cast only). */
interface g5_2

/** Spacing constants: a = between rows, b = after the header. */
object s2_2 {
    @JvmField val a: Float = 16f
    @JvmField val b: Float = 8f
}
