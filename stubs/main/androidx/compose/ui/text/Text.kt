// Stand-in for Compose UI's text core: TextStyle, SpanStyle and AnnotatedString (aliases of the
// classes the decompiled Java builds under their minified names), ParagraphStyle, TextRange,
// buildAnnotatedString, and the layout result types (nothing is laid out: sizes are zero).
package androidx.compose.ui.text

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit

typealias TextStyle = app.compose.lambdas.TextStyle
typealias SpanStyle = l1.x
typealias AnnotatedString = l1.e_2

data class ParagraphStyle(
    val textAlign: TextAlign? = null,
    val textDirection: TextDirection? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val textIndent: TextIndent? = null,
)

class PlatformTextStyle(val includeFontPadding: Boolean = false)

/** The default style, resolved for a layout direction (here: the style as given). */
fun resolveDefaults(style: TextStyle, direction: LayoutDirection): TextStyle = style

@JvmInline
value class TextRange(val packedValue: Long) {
    val start: Int get() = (packedValue ushr 32).toInt()
    val end: Int get() = (packedValue and 0xFFFFFFFFL).toInt()
    val min: Int get() = minOf(start, end)
    val max: Int get() = maxOf(start, end)
    val collapsed: Boolean get() = start == end
    val reversed: Boolean get() = start > end
    val length: Int get() = max - min
    operator fun contains(offset: Int) = offset in min until max
    override fun toString() = "TextRange($start, $end)"

    companion object {
        val Zero = TextRange(0)

        /** Saves a range as [start, end]. */
        val Saver: Saver<TextRange, Any> = androidx.compose.runtime.saveable.Saver(
            save = { listOf(it.start, it.end) },
            restore = { value -> (value as? List<*>)?.let { TextRange(it[0] as Int, it[1] as Int) } },
        )
    }
}

/**
 * A negative start or end is packed without complaint, whereas Compose's TextRange throws an
 * IllegalArgumentException for either.
 */
fun TextRange(start: Int, end: Int): TextRange = TextRange((start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL))
fun TextRange(index: Int): TextRange = TextRange(index, index)
fun TextRange.coerceIn(minimumValue: Int, maximumValue: Int): TextRange =
    TextRange(start.coerceIn(minimumValue, maximumValue), end.coerceIn(minimumValue, maximumValue))

inline fun buildAnnotatedString(builder: AnnotatedStringBuilder.() -> Unit): AnnotatedString =
    AnnotatedStringBuilder().apply(builder).toAnnotatedString()

typealias AnnotatedStringBuilder = l1.c_2

inline fun <R : Any> AnnotatedStringBuilder.withStyle(style: SpanStyle, block: AnnotatedStringBuilder.() -> R): R {
    val index = pushStyle(style)
    return try { block(this) } finally { pop(index) }
}

inline fun <R : Any> AnnotatedStringBuilder.withStyle(style: ParagraphStyle, block: AnnotatedStringBuilder.() -> R): R {
    val index = pushStyle(style)
    return try { block(this) } finally { pop(index) }
}

inline fun <R : Any> AnnotatedStringBuilder.withAnnotation(tag: String, annotation: String, block: AnnotatedStringBuilder.() -> R): R {
    val index = pushStringAnnotation(tag, annotation)
    return try { block(this) } finally { pop(index) }
}

/**
 * paragraphStyle is ignored and only the span style is applied, over the whole text. Compose also
 * adds the paragraph style as a paragraph range.
 */
fun AnnotatedString(text: String, spanStyle: SpanStyle, paragraphStyle: ParagraphStyle? = null): AnnotatedString =
    AnnotatedString(text, listOf(l1.e_2.Range(spanStyle, 0, text.length)))

// Layout results

class TextLayoutInput(
    val text: AnnotatedString,
    val style: TextStyle,
    val placeholders: List<Any?>,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val fontFamilyResolver: androidx.compose.ui.text.font.FontFamily.Resolver?,
    val constraints: Constraints,
)

/** A layout result: nothing is measured, so the size is zero and the text takes one line. */
open class TextLayoutResult(val layoutInput: TextLayoutInput?, val size: IntSize = IntSize.Zero) {
    val lineCount: Int get() = 1
    val hasVisualOverflow: Boolean get() = false
    val didOverflowWidth: Boolean get() = false
    val didOverflowHeight: Boolean get() = false
    val firstBaseline: Float get() = 0f
    val lastBaseline: Float get() = 0f
    fun getLineStart(lineIndex: Int): Int = 0
    fun getLineEnd(lineIndex: Int, visibleEnd: Boolean = false): Int = layoutInput?.text?.length ?: 0
    fun getLineForOffset(offset: Int): Int = 0
    fun getLineTop(lineIndex: Int): Float = 0f
    fun getLineBottom(lineIndex: Int): Float = 0f
    fun getLineLeft(lineIndex: Int): Float = 0f
    fun getLineRight(lineIndex: Int): Float = 0f
    fun isLineEllipsized(lineIndex: Int): Boolean = false
    fun getOffsetForPosition(position: Offset): Int = 0
    fun getBoundingBox(offset: Int): Rect = Rect.Zero
    fun getCursorRect(offset: Int): Rect = Rect.Zero
    fun getHorizontalPosition(offset: Int, usePrimaryDirection: Boolean): Float = 0f
    // This returns a collapsed range at offset, whereas Compose returns the bounds of the word
    // holding the offset.
    fun getWordBoundary(offset: Int): TextRange = TextRange(offset)
}

/** Measures nothing: every text comes out with a zero size. */
class TextMeasurer(
    val fontFamilyResolver: androidx.compose.ui.text.font.FontFamily.Resolver?,
    val density: Density,
    val layoutDirection: LayoutDirection,
    val cacheSize: Int = 8,
) {
    fun measure(
        text: String,
        style: TextStyle = TextStyle.Default,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        constraints: Constraints = Constraints(),
        layoutDirection: LayoutDirection = this.layoutDirection,
        density: Density = this.density,
    ): TextLayoutResult = measure(AnnotatedString(text), style, overflow, softWrap, maxLines, constraints, layoutDirection, density)

    /**
     * This only records the inputs: the result has a zero size, and nothing is cached whatever
     * cacheSize says. Compose lays out the text and caches results.
     */
    fun measure(
        text: AnnotatedString,
        style: TextStyle = TextStyle.Default,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        constraints: Constraints = Constraints(),
        layoutDirection: LayoutDirection = this.layoutDirection,
        density: Density = this.density,
    ): TextLayoutResult = TextLayoutResult(
        TextLayoutInput(text, style, emptyList(), maxLines, softWrap, overflow, density, layoutDirection, fontFamilyResolver, constraints),
    )
}

@androidx.compose.runtime.Composable
fun rememberTextMeasurer(cacheSize: Int = 8): TextMeasurer {
    val density = androidx.compose.ui.platform.LocalDensity.current
    val direction = androidx.compose.ui.platform.LocalLayoutDirection.current
    // This passes a null font family resolver, whereas Compose's rememberTextMeasurer uses
    // LocalFontFamilyResolver.current.
    return androidx.compose.runtime.remember(density, direction) { TextMeasurer(null, density, direction, cacheSize) }
}

/** Saves an AnnotatedString as its text (what the app keeps across a restore). */
/** The runtime's Saver, under the name Compose text's savers are typed with. */
typealias Saver<Original, Saveable> = androidx.compose.runtime.saveable.Saver<Original, Saveable>

/**
 * No span styles, paragraph styles or annotations are kept, so a restore gives a plain
 * AnnotatedString of the text, whereas Compose's saver keeps them.
 */
object AnnotatedStringSaver {
    fun save(value: AnnotatedString): Any = value.text
    fun restore(value: Any): AnnotatedString? = (value as? String)?.let { AnnotatedString(it) }
}
