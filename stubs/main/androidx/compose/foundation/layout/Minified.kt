// Stand-in for Compose foundation's layout statics under their minified names, for decompiled
// callers: a_2 (padding, Spacer, PaddingValues, BoxWithConstraints, offset, window-inset paddings),
// b_2 (BoxScopeInstance), d_2 (SizeKt: fill, width, height, size, heightIn, widthIn). Sizes come as
// floats (Dp); "mask" arguments mark parameters not passed (bit i set: use the default).
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/**
 * These holders forward each call to the matching modifier or composable. A null or non-Modifier
 * argument is taken as the empty Modifier, and each set mask bit swaps in a default: zero for
 * padding, Dp.Unspecified for size bounds, and TopStart and false for BoxWithConstraints.
 */
internal fun m0.m_2?.mod(): Modifier = (this as? Modifier) ?: Modifier
internal fun Int.has(bit: Int) = this and (1 shl bit) != 0

object a_2 {
    /** Spacer(modifier). */
    @JvmStatic fun c(modifier: m0.m_2?, composer: Any, changed: Int) {
        (composer as Composer).runComposable { Spacer(modifier.mod()) }
    }

    /** padding(horizontal, vertical) with defaults. */
    @JvmStatic fun x(modifier: m0.m_2?, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.mod().padding(horizontal = Dp(if (mask.has(0)) 0f else horizontal), vertical = Dp(if (mask.has(1)) 0f else vertical))

    fun x(modifier: m0.m_2?, horizontal: Dp, vertical: Float, mask: Int): Modifier = x(modifier, horizontal.value, vertical, mask)
    fun x(modifier: m0.m_2?, horizontal: Float, vertical: Dp, mask: Int): Modifier = x(modifier, horizontal, vertical.value, mask)

    /** padding(horizontal, vertical). */
    @JvmStatic fun w(modifier: m0.m_2?, horizontal: Float, vertical: Float): Modifier =
        modifier.mod().padding(horizontal = Dp(horizontal), vertical = Dp(vertical))

    /** padding(start, top, end, bottom) with defaults. */
    @JvmStatic fun z(modifier: m0.m_2?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.mod().padding(
            Dp(if (mask.has(0)) 0f else start), Dp(if (mask.has(1)) 0f else top),
            Dp(if (mask.has(2)) 0f else end), Dp(if (mask.has(3)) 0f else bottom),
        )

    /** padding(start, top, end, bottom). */
    @JvmStatic fun y(modifier: m0.m_2?, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.mod().padding(Dp(start), Dp(top), Dp(end), Dp(bottom))

    /** padding(all). */
    @JvmStatic fun v(modifier: m0.m_2?, all: Float): Modifier = modifier.mod().padding(Dp(all))

    /** PaddingValues(start, top, end, bottom) with defaults. */
    @JvmStatic fun b(start: Float, top: Float, end: Float, bottom: Float, mask: Int): PaddingValues = PaddingValues(
        Dp(if (mask.has(0)) 0f else start), Dp(if (mask.has(1)) 0f else top),
        Dp(if (mask.has(2)) 0f else end), Dp(if (mask.has(3)) 0f else bottom),
    )

    /** BoxWithConstraints(modifier, contentAlignment, propagateMinConstraints, content) with defaults. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: m0.m_2?, contentAlignment: Any?, propagateMinConstraints: Boolean, content: Any, composer: Any, changed: Int, mask: Int) {
        val block = content as @androidx.compose.runtime.Composable BoxWithConstraintsScope.() -> Unit
        (composer as Composer).runComposable {
            // The changed flags are never read here, whereas Compose's composable functions use
            // such flags to decide whether work can be skipped.
            BoxWithConstraints(
                if (mask.has(0)) Modifier else modifier.mod(),
                (if (mask.has(1)) null else contentAlignment as? Alignment) ?: Alignment.TopStart,
                !mask.has(2) && propagateMinConstraints,
                block,
            )
        }
    }

    /** offset(x, y). */
    @JvmStatic fun t(modifier: m0.m_2?, x: Float, y: Float): Modifier = modifier.mod().offset(Dp(x), Dp(y))

    /** statusBarsPadding. */
    @JvmStatic fun q(modifier: m0.m_2?): Modifier = modifier.mod().statusBarsPadding()

    /** navigationBarsPadding. */
    @JvmStatic fun r(modifier: m0.m_2?): Modifier = modifier.mod().navigationBarsPadding()

    /** imePadding. */
    @JvmStatic fun C(modifier: m0.m_2?): Modifier = modifier.mod().imePadding()
}

/** BoxScopeInstance. */
object b_2 {
    @JvmField val a: BoxScope = BoxScopeInstance
}

object d_2 {
    /** The fillMaxWidth element. */
    @JvmField val a: FillElement = FillElement.width(1f)

    @JvmStatic fun f(modifier: m0.m_2?, fraction: Float): Modifier = modifier.mod().fillMaxWidth(fraction)
    @JvmStatic fun g(modifier: m0.m_2?): Modifier = modifier.mod().fillMaxWidth()
    @JvmStatic fun c(modifier: m0.m_2?, fraction: Float): Modifier = modifier.mod().fillMaxHeight(fraction)
    @JvmStatic fun d(modifier: m0.m_2?): Modifier = modifier.mod().fillMaxHeight()
    @JvmStatic fun e(modifier: m0.m_2?): Modifier = modifier.mod().fillMaxSize()
    @JvmStatic fun h(modifier: m0.m_2?, height: Float): Modifier = modifier.mod().height(Dp(height))
    fun h(modifier: m0.m_2?, height: Dp): Modifier = modifier.mod().height(height)
    @JvmStatic fun q(modifier: m0.m_2?, width: Float): Modifier = modifier.mod().width(Dp(width))
    fun q(modifier: m0.m_2?, width: Dp): Modifier = modifier.mod().width(width)
    @JvmStatic fun n(modifier: m0.m_2?, size: Float): Modifier = modifier.mod().size(Dp(size))
    @JvmStatic fun o(modifier: m0.m_2?, width: Float, height: Float): Modifier = modifier.mod().size(Dp(width), Dp(height))
    @JvmStatic fun i(modifier: m0.m_2?, min: Float, max: Float): Modifier = modifier.mod().heightIn(Dp(min), Dp(max))

    /** heightIn(min, max) with defaults. */
    @JvmStatic fun j(modifier: m0.m_2?, min: Float, max: Float, mask: Int): Modifier =
        modifier.mod().heightIn(if (mask.has(0)) Dp.Unspecified else Dp(min), if (mask.has(1)) Dp.Unspecified else Dp(max))

    /** widthIn(min, max) with defaults. */
    @JvmStatic fun r(modifier: m0.m_2?, min: Float, max: Float, mask: Int): Modifier =
        modifier.mod().widthIn(if (mask.has(0)) Dp.Unspecified else Dp(min), if (mask.has(1)) Dp.Unspecified else Dp(max))

    /** defaultMinSize(minWidth, minHeight) with defaults. */
    @JvmStatic fun b(modifier: m0.m_2?, minWidth: Float, minHeight: Float, mask: Int): Modifier =
        modifier.mod().defaultMinSize(if (mask.has(0)) Dp.Unspecified else Dp(minWidth), if (mask.has(1)) Dp.Unspecified else Dp(minHeight))
}
