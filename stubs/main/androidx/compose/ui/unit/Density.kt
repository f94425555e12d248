// Stand-in for Compose UI's Density: dp/sp to pixels and back, with the screen's density.
package androidx.compose.ui.unit

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

interface Density : x1.b_2, unit.Density {
    override val density: Float
    val fontScale: Float

    fun Dp.toPx(): Float = value * density
    fun Dp.roundToPx(): Int = toPx().let { if (it.isInfinite()) Constraints.Infinity else Math.round(it) }
    /**
     * An em size is turned into pixels here at 16 dp per em, so 2.em at density 2 gives 64f, where
     * Compose throws for any TextUnit that is not sp; toDp below likewise skips that check.
     */
    fun TextUnit.toPx(): Float = value * (if (isEm) density * 16f else density * fontScale)
    fun TextUnit.roundToPx(): Int = Math.round(toPx())
    fun TextUnit.toDp(): Dp = Dp(value * fontScale)
    fun Int.toDp(): Dp = Dp(this / density)
    fun Float.toDp(): Dp = Dp(this / density)
    fun Int.toSp(): TextUnit = TextUnit(this / (density * fontScale), TextUnitType.Sp)
    fun Float.toSp(): TextUnit = TextUnit(this / (density * fontScale), TextUnitType.Sp)
    fun Dp.toSp(): TextUnit = TextUnit(value / fontScale, TextUnitType.Sp)
    fun DpSize.toSize(): Size = Size(width.toPx(), height.toPx())
    fun Size.toDpSize(): DpSize = DpSize(width.toDp(), height.toDp())
    fun DpRect.toRect(): Rect = Rect(left.toPx(), top.toPx(), right.toPx(), bottom.toPx())
}

data class DpRect(val left: Dp, val top: Dp, val right: Dp, val bottom: Dp)

fun Density(density: Float, fontScale: Float = 1f): Density = DensityImpl(density, fontScale)

fun Density(context: android.content.Context): Density =
    Density(context.resources.displayMetrics.density, context.resources.configuration.fontScale)

private data class DensityImpl(override val density: Float, override val fontScale: Float) : Density

@JvmInline
value class Velocity(val packedValue: Long) {
    val x: Float get() = unpackFloat1(packedValue)
    val y: Float get() = unpackFloat2(packedValue)
    companion object { val Zero = Velocity(0L) }
}

fun Velocity(x: Float, y: Float): Velocity = Velocity(packFloats(x, y))
