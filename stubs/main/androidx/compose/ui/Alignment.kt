// Stand-in for Compose UI's Alignment and BiasAlignment. The minified spellings (m0.c_2, m0.d_2,
// m0.e_2, m0.f_2) and invented ones (ui.HorizontalAlignment, ui.VerticalAlignment) are interfaces
// the real types extend.
package androidx.compose.ui

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

fun interface Alignment : m0.c_2 {
    fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset

    fun interface Horizontal : m0.d_2, ui.HorizontalAlignment {
        fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int
    }

    fun interface Vertical : m0.e_2, ui.VerticalAlignment {
        fun align(size: Int, space: Int): Int
    }

    companion object {
        val TopStart: Alignment = BiasAlignment(-1f, -1f)
        val TopCenter: Alignment = BiasAlignment(0f, -1f)
        val TopEnd: Alignment = BiasAlignment(1f, -1f)
        val CenterStart: Alignment = BiasAlignment(-1f, 0f)
        val Center: Alignment = BiasAlignment(0f, 0f)
        val CenterEnd: Alignment = BiasAlignment(1f, 0f)
        val BottomStart: Alignment = BiasAlignment(-1f, 1f)
        val BottomCenter: Alignment = BiasAlignment(0f, 1f)
        val BottomEnd: Alignment = BiasAlignment(1f, 1f)
        val Top: Vertical = BiasAlignment.Vertical(-1f)
        val CenterVertically: Vertical = BiasAlignment.Vertical(0f)
        val Bottom: Vertical = BiasAlignment.Vertical(1f)
        val Start: Horizontal = BiasAlignment.Horizontal(-1f)
        val CenterHorizontally: Horizontal = BiasAlignment.Horizontal(0f)
        val End: Horizontal = BiasAlignment.Horizontal(1f)
    }
}

data class BiasAlignment(val horizontalBias: Float, val verticalBias: Float) : Alignment, m0.f_2 {
    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset {
        val cx = (space.width - size.width) / 2f
        val cy = (space.height - size.height) / 2f
        val bias = if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -horizontalBias
        return IntOffset((cx * (1 + bias)).roundToInt(), (cy * (1 + verticalBias)).roundToInt())
    }

    data class Horizontal(val bias: Float) : Alignment.Horizontal {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val b = if (layoutDirection == LayoutDirection.Ltr) bias else -bias
            return ((space - size) / 2f * (1 + b)).roundToInt()
        }
    }

    data class Vertical(val bias: Float) : Alignment.Vertical {
        override fun align(size: Int, space: Int): Int = ((space - size) / 2f * (1 + bias)).roundToInt()
    }
}

/**
 * A plain data class that aligns nothing, unlike Compose, where AbsoluteAlignment is an object
 * holding alignments that ignore layout direction.
 */
data class AbsoluteAlignment(val horizontalBias: Float, val verticalBias: Float)
