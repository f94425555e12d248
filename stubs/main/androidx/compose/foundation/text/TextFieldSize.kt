// Stand-in for Compose foundation's text-field minimum size: TextFieldSize keeps the inputs of the
// last computation and its result; computeSizeForDefaultText sizes a line of default text from the
// style's font size and line height (nothing is laid out, so the glyphs are taken as 0.6 em wide).
package androidx.compose.foundation.text

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.isSpecified
import kotlin.math.ceil

/** The text whose size a field takes at least: ten capital Hs. */
val EmptyTextReplacement: String = "H".repeat(10)

class TextFieldSize(
    var layoutDirection: LayoutDirection,
    var density: Density,
    var fontFamilyResolver: Any?,
    var resolvedStyle: TextStyle,
    var typeface: Any?,
) {
    var minSize: IntSize = computeSizeForDefaultText(resolvedStyle, density, fontFamilyResolver)
}

fun computeSizeForDefaultText(
    style: TextStyle,
    density: Density,
    fontFamilyResolver: Any?,
    text: String = EmptyTextReplacement,
    maxLines: Int = 1,
): IntSize = with(density) {
    val fontSize = if (style.fontSize.isSpecified) style.fontSize.toPx() else 14f * density.density * fontScale
    val lineHeight = if (style.lineHeight.isSpecified) style.lineHeight.toPx() else fontSize * 1.2f
    val longest = text.split('\n').take(maxLines).maxOfOrNull { it.length } ?: 0
    val lines = text.split('\n').size.coerceAtMost(maxLines)
    IntSize(ceil(longest * fontSize * 0.6f).toInt(), ceil(lineHeight * lines).toInt())
}
