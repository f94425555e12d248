/*
 * Measures a string in a given style and returns its pixel size, so callers can find how tall one
 * or two lines of text are.
 */
package app.planner.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize

/**
 * Measures sample text to derive line heights.
 */
object TextSizeMeasurer {
    /**
     * Ten capital H characters, which ItemModifierLambda measures alone and as two copies joined
     * by a newline.
     */
    val sampleText: String = "H".repeat(10)

    /**
     * Lays out the text with Constraints(), which sets no width limit, and caps it at maxLines.
     * The width and height each pass through merged.i_2.S before being packed into an IntSize.
     */
    fun measureTextSize(style: TextStyle, density: Density, fontFamilyResolver: FontFamily.Resolver, text: String, maxLines: Int): IntSize {
        val measurer = merged.i_2.v(
            text,
            style,
            Constraints(),
            density,
            fontFamilyResolver,
            emptyList<Any>(),
            maxLines,
            64
        )
        return TextUtils.packIntSize(
            merged.i_2.S(measurer.a.a()),
            merged.i_2.S(measurer.b())
        )
    }
}
