// Stand-in for Compose foundation's layout modifiers (padding, size, fill, offset, window insets) and
// PaddingValues. Nothing is measured: each modifier records itself as an element with its values.
package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.inert
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

@Stable
interface PaddingValues : n.c1_2 {
    fun calculateLeftPadding(layoutDirection: LayoutDirection): Dp
    fun calculateTopPadding(): Dp
    fun calculateRightPadding(layoutDirection: LayoutDirection): Dp
    fun calculateBottomPadding(): Dp

    @Immutable
    class Absolute(
        private val left: Dp = 0.dp,
        private val top: Dp = 0.dp,
        private val right: Dp = 0.dp,
        private val bottom: Dp = 0.dp,
    ) : PaddingValues {
        override fun calculateLeftPadding(layoutDirection: LayoutDirection) = left
        override fun calculateTopPadding() = top
        override fun calculateRightPadding(layoutDirection: LayoutDirection) = right
        override fun calculateBottomPadding() = bottom
    }
}

@Immutable
data class PaddingValuesImpl(val start: Dp = 0.dp, val top: Dp = 0.dp, val end: Dp = 0.dp, val bottom: Dp = 0.dp) : PaddingValues {
    override fun calculateLeftPadding(layoutDirection: LayoutDirection) = if (layoutDirection == LayoutDirection.Ltr) start else end
    override fun calculateTopPadding() = top
    override fun calculateRightPadding(layoutDirection: LayoutDirection) = if (layoutDirection == LayoutDirection.Ltr) end else start
    override fun calculateBottomPadding() = bottom
}

fun PaddingValues(all: Dp): PaddingValues = PaddingValuesImpl(all, all, all, all)
fun PaddingValues(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): PaddingValues = PaddingValuesImpl(horizontal, vertical, horizontal, vertical)
fun PaddingValues(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): PaddingValues = PaddingValuesImpl(start, top, end, bottom)

fun PaddingValues.calculateStartPadding(layoutDirection: LayoutDirection): Dp =
    if (layoutDirection == LayoutDirection.Ltr) calculateLeftPadding(layoutDirection) else calculateRightPadding(layoutDirection)
fun PaddingValues.calculateEndPadding(layoutDirection: LayoutDirection): Dp =
    if (layoutDirection == LayoutDirection.Ltr) calculateRightPadding(layoutDirection) else calculateLeftPadding(layoutDirection)

fun Modifier.padding(start: Dp = 0.dp, top: Dp = 0.dp, end: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = inert("padding", start, top, end, bottom)
fun Modifier.padding(horizontal: Dp = 0.dp, vertical: Dp = 0.dp): Modifier = inert("padding", horizontal, vertical, horizontal, vertical)
fun Modifier.padding(all: Dp): Modifier = inert("padding", all, all, all, all)
fun Modifier.padding(paddingValues: PaddingValues): Modifier = inert("padding", paddingValues)
fun Modifier.absolutePadding(left: Dp = 0.dp, top: Dp = 0.dp, right: Dp = 0.dp, bottom: Dp = 0.dp): Modifier = inert("absolutePadding", left, top, right, bottom)

/** The element that fillMaxWidth/Height/Size adds. */
data class FillElement(val direction: String, val fraction: Float) : Modifier.Element {
    companion object {
        fun width(fraction: Float) = FillElement("width", fraction)
        fun height(fraction: Float) = FillElement("height", fraction)
        fun size(fraction: Float) = FillElement("size", fraction)
    }
}

fun Modifier.fillMaxWidth(fraction: Float = 1f): Modifier = this then FillElement.width(fraction)
fun Modifier.fillMaxHeight(fraction: Float = 1f): Modifier = this then FillElement.height(fraction)
fun Modifier.fillMaxSize(fraction: Float = 1f): Modifier = this then FillElement.size(fraction)
fun Modifier.width(width: Dp): Modifier = inert("width", width)
fun Modifier.height(height: Dp): Modifier = inert("height", height)
fun Modifier.size(size: Dp): Modifier = inert("size", size, size)
fun Modifier.size(width: Dp, height: Dp): Modifier = inert("size", width, height)
fun Modifier.size(size: androidx.compose.ui.unit.DpSize): Modifier = inert("size", size.width, size.height)
fun Modifier.requiredWidth(width: Dp): Modifier = inert("requiredWidth", width)
fun Modifier.requiredHeight(height: Dp): Modifier = inert("requiredHeight", height)
fun Modifier.requiredSize(size: Dp): Modifier = inert("requiredSize", size)
fun Modifier.requiredSize(width: Dp, height: Dp): Modifier = inert("requiredSize", width, height)
fun Modifier.widthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = inert("widthIn", min, max)
fun Modifier.heightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = inert("heightIn", min, max)
fun Modifier.sizeIn(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified, maxWidth: Dp = Dp.Unspecified, maxHeight: Dp = Dp.Unspecified): Modifier =
    inert("sizeIn", minWidth, minHeight, maxWidth, maxHeight)
fun Modifier.requiredWidthIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = inert("requiredWidthIn", min, max)
fun Modifier.requiredHeightIn(min: Dp = Dp.Unspecified, max: Dp = Dp.Unspecified): Modifier = inert("requiredHeightIn", min, max)
fun Modifier.defaultMinSize(minWidth: Dp = Dp.Unspecified, minHeight: Dp = Dp.Unspecified): Modifier = inert("defaultMinSize", minWidth, minHeight)
/**
 * The unbounded argument is dropped here and in the two wrapContent overloads below. In Compose,
 * it lets the content measure larger than the incoming maximum constraints.
 */
fun Modifier.wrapContentWidth(align: Alignment.Horizontal = Alignment.CenterHorizontally, unbounded: Boolean = false): Modifier = inert("wrapContentWidth", align)
fun Modifier.wrapContentHeight(align: Alignment.Vertical = Alignment.CenterVertically, unbounded: Boolean = false): Modifier = inert("wrapContentHeight", align)
fun Modifier.wrapContentSize(align: Alignment = Alignment.Center, unbounded: Boolean = false): Modifier = inert("wrapContentSize", align)
/**
 * matchHeightConstraintsFirst is dropped. In Compose, it makes the ratio try the height
 * constraints before the width ones.
 */
fun Modifier.aspectRatio(ratio: Float, matchHeightConstraintsFirst: Boolean = false): Modifier = inert("aspectRatio", ratio)
fun Modifier.offset(x: Dp = 0.dp, y: Dp = 0.dp): Modifier = inert("offset", x, y)
fun Modifier.offset(offset: Density.() -> Any): Modifier = inert("offset", offset)
fun Modifier.absoluteOffset(x: Dp = 0.dp, y: Dp = 0.dp): Modifier = inert("absoluteOffset", x, y)

enum class IntrinsicSize { Min, Max }

fun Modifier.width(intrinsicSize: IntrinsicSize): Modifier = inert("width", intrinsicSize)
fun Modifier.height(intrinsicSize: IntrinsicSize): Modifier = inert("height", intrinsicSize)
fun Modifier.requiredWidth(intrinsicSize: IntrinsicSize): Modifier = inert("requiredWidth", intrinsicSize)
fun Modifier.requiredHeight(intrinsicSize: IntrinsicSize): Modifier = inert("requiredHeight", intrinsicSize)

// Window insets: the stand-in's window has no system bars, so every inset is zero.

@Stable
interface WindowInsets : n.r1_2 {
    fun getLeft(density: Density, layoutDirection: LayoutDirection): Int = 0
    fun getTop(density: Density): Int = 0
    fun getRight(density: Density, layoutDirection: LayoutDirection): Int = 0
    fun getBottom(density: Density): Int = 0

    companion object
}

data class NamedWindowInsets(val name: String) : WindowInsets

/**
 * The given sizes are dropped, so these insets report zero on every side. In Compose, such insets
 * hold the given values, and asPaddingValues turns them into padding.
 */
fun WindowInsets(left: Dp = 0.dp, top: Dp = 0.dp, right: Dp = 0.dp, bottom: Dp = 0.dp): WindowInsets = NamedWindowInsets("fixed")
fun WindowInsets(left: Int = 0, top: Int = 0, right: Int = 0, bottom: Int = 0): WindowInsets = NamedWindowInsets("fixed")

val WindowInsets.Companion.statusBars: WindowInsets @Composable get() = NamedWindowInsets("statusBars")
val WindowInsets.Companion.navigationBars: WindowInsets @Composable get() = NamedWindowInsets("navigationBars")
val WindowInsets.Companion.systemBars: WindowInsets @Composable get() = NamedWindowInsets("systemBars")
val WindowInsets.Companion.ime: WindowInsets @Composable get() = NamedWindowInsets("ime")
val WindowInsets.Companion.safeDrawing: WindowInsets @Composable get() = NamedWindowInsets("safeDrawing")
val WindowInsets.Companion.safeContent: WindowInsets @Composable get() = NamedWindowInsets("safeContent")
val WindowInsets.Companion.displayCutout: WindowInsets @Composable get() = NamedWindowInsets("displayCutout")
val WindowInsets.Companion.navigationBarsIgnoringVisibility: WindowInsets @Composable get() = NamedWindowInsets("navigationBars")

/**
 * only, add, union and exclude all return the receiver unchanged. In Compose, each returns new
 * insets that limit or combine the sides.
 */
fun WindowInsets.only(sides: WindowInsetsSides): WindowInsets = this
fun WindowInsets.add(insets: WindowInsets): WindowInsets = this
fun WindowInsets.union(insets: WindowInsets): WindowInsets = this
fun WindowInsets.exclude(insets: WindowInsets): WindowInsets = this
/**
 * Always gives zero padding, even for fixed insets that Compose would turn into their given sizes.
 */
fun WindowInsets.asPaddingValues(density: Density): PaddingValues = PaddingValues(0.dp)

@Composable
fun WindowInsets.asPaddingValues(): PaddingValues = PaddingValues(0.dp)

@JvmInline
value class WindowInsetsSides(val value: Int) {
    operator fun plus(sides: WindowInsetsSides) = WindowInsetsSides(value or sides.value)

    companion object {
        val Start = WindowInsetsSides(9)
        val End = WindowInsetsSides(6)
        val Top = WindowInsetsSides(16)
        val Bottom = WindowInsetsSides(32)
        val Left = WindowInsetsSides(10)
        val Right = WindowInsetsSides(5)
        val Horizontal = WindowInsetsSides(15)
        val Vertical = WindowInsetsSides(48)
    }
}

fun Modifier.windowInsetsPadding(insets: WindowInsets): Modifier = inert("windowInsetsPadding", insets)
fun Modifier.consumeWindowInsets(insets: WindowInsets): Modifier = inert("consumeWindowInsets", insets)
fun Modifier.consumeWindowInsets(paddingValues: PaddingValues): Modifier = inert("consumeWindowInsets", paddingValues)
fun Modifier.statusBarsPadding(): Modifier = inert("statusBarsPadding")
fun Modifier.navigationBarsPadding(): Modifier = inert("navigationBarsPadding")
fun Modifier.systemBarsPadding(): Modifier = inert("systemBarsPadding")
fun Modifier.imePadding(): Modifier = inert("imePadding")
fun Modifier.safeDrawingPadding(): Modifier = inert("safeDrawingPadding")
fun Modifier.displayCutoutPadding(): Modifier = inert("displayCutoutPadding")
fun Modifier.windowInsetsTopHeight(insets: WindowInsets): Modifier = inert("windowInsetsTopHeight", insets)
fun Modifier.windowInsetsBottomHeight(insets: WindowInsets): Modifier = inert("windowInsetsBottomHeight", insets)

/** Modifier.width under its minified spelling (q). */
fun Modifier.q(width: Dp): Modifier = width(width)
