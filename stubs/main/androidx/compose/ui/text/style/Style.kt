// Stand-in for Compose UI's text style types: TextAlign, TextDirection (boxed classes here, under
// their minified names w1.l_2 and w1.n_2, which the decompiled Java builds), TextOverflow (a value
// class, an int to Java), TextDecoration, TextIndent, LineHeightStyle, BaselineShift, Hyphens,
// LineBreak, TextGeometricTransform and TextMotion.
package androidx.compose.ui.text.style

import androidx.compose.ui.unit.TextUnit

typealias TextAlign = w1.l_2
typealias TextDirection = w1.n_2

@JvmInline
value class TextOverflow(val value: Int) {
    override fun toString() = when (value) { 1 -> "Clip"; 2 -> "Ellipsis"; 3 -> "Visible"; else -> "Invalid" }
    companion object {
        val Clip = TextOverflow(1)
        val Ellipsis = TextOverflow(2)
        val Visible = TextOverflow(3)
        val StartEllipsis = TextOverflow(4)
        val MiddleEllipsis = TextOverflow(5)
    }
}

class TextDecoration internal constructor(val mask: Int) : w1.m_2 {
    operator fun plus(decoration: TextDecoration) = TextDecoration(mask or decoration.mask)
    fun contains(other: TextDecoration) = (mask or other.mask) == mask
    override fun equals(other: Any?) = other is TextDecoration && other.mask == mask
    override fun hashCode() = mask
    override fun toString() = when (mask) { 0 -> "TextDecoration.None"; 1 -> "TextDecoration.Underline"; 2 -> "TextDecoration.LineThrough"; else -> "TextDecoration($mask)" }

    companion object {
        @JvmField val None = TextDecoration(0)
        @JvmField val Underline = TextDecoration(1)
        @JvmField val LineThrough = TextDecoration(2)
        fun combine(decorations: List<TextDecoration>) = TextDecoration(decorations.fold(0) { a, d -> a or d.mask })
    }
}

data class TextIndent(val firstLine: TextUnit = TextUnit.Unspecified, val restLine: TextUnit = TextUnit.Unspecified) {
    companion object { val None = TextIndent() }
}

data class TextGeometricTransform(val scaleX: Float = 1f, val skewX: Float = 0f)

@JvmInline
value class BaselineShift(val multiplier: Float) {
    companion object {
        val Superscript = BaselineShift(0.5f)
        val Subscript = BaselineShift(-0.5f)
        val None = BaselineShift(0f)
    }
}

class LineHeightStyle(val alignment: Alignment, val trim: Trim) {
    @JvmInline value class Alignment(val topRatio: Float) {
        companion object {
            val Top = Alignment(0f)
            val Center = Alignment(0.5f)
            val Proportional = Alignment(-1f)
            val Bottom = Alignment(1f)
        }
    }
    @JvmInline value class Trim(val value: Int) {
        companion object {
            val FirstLineTop = Trim(1)
            val LastLineBottom = Trim(16)
            val Both = Trim(17)
            val None = Trim(0)
        }
    }
    companion object { val Default = LineHeightStyle(Alignment.Proportional, Trim.Both) }
}

@JvmInline
value class Hyphens(val value: Int) {
    companion object {
        val None = Hyphens(1)
        val Auto = Hyphens(2)
        val Unspecified = Hyphens(Int.MIN_VALUE)
    }
}

@JvmInline
value class LineBreak(val mask: Int) {
    companion object {
        val Simple = LineBreak(1)
        val Heading = LineBreak(2)
        val Paragraph = LineBreak(3)
        val Unspecified = LineBreak(0)
    }
}

class TextMotion private constructor(val linearity: Int) {
    companion object {
        val Static = TextMotion(1)
        val Animated = TextMotion(2)
    }
}

/** The colour or brush a text is drawn with (kept only for what callers read). */
interface TextForegroundStyle {
    val color: androidx.compose.ui.graphics.Color

    companion object {
        /** No colour given: the text takes the one around it. */
        val Unspecified: TextForegroundStyle = object : TextForegroundStyle {
            override val color = androidx.compose.ui.graphics.Color.Unspecified
        }
    }
}

/** What a text's colour is given as. */
data class ColorStyle(override val color: androidx.compose.ui.graphics.Color) : TextForegroundStyle
