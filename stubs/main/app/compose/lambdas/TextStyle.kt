// Stand-in for Compose UI's TextStyle. The decompiled Java builds it under this name
// (app.compose.lambdas.TextStyle) and reads it as l1.e0_2, so this is the one TextStyle class:
// androidx.compose.ui.text.TextStyle is an alias of it. A style only carries its values.
package app.compose.lambdas

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.isSpecified

class TextStyle(
    val color: Color = Color.Unspecified,
    val fontSize: TextUnit = TextUnit.Unspecified,
    val fontWeight: FontWeight? = null,
    val fontStyle: FontStyle? = null,
    val fontSynthesis: FontSynthesis? = null,
    val fontFamily: FontFamily? = null,
    val fontFeatureSettings: String? = null,
    val letterSpacing: TextUnit = TextUnit.Unspecified,
    val baselineShift: BaselineShift? = null,
    val textGeometricTransform: TextGeometricTransform? = null,
    val localeList: LocaleList? = null,
    val background: Color = Color.Unspecified,
    val textDecoration: TextDecoration? = null,
    val shadow: Shadow? = null,
    val drawStyle: Any? = null,
    val textAlign: TextAlign? = null,
    val textDirection: TextDirection? = null,
    val lineHeight: TextUnit = TextUnit.Unspecified,
    val textIndent: TextIndent? = null,
    val platformStyle: PlatformTextStyle? = null,
    val lineHeightStyle: LineHeightStyle? = null,
    val lineBreak: LineBreak? = null,
    val hyphens: Hyphens? = null,
    val textMotion: TextMotion? = null,
) : l1.e0_2() {

    /**
     * The decompiled typography's constructor: font size, weight, family, letter spacing and line
     * height (packed TextUnits), and the default mask (a clear bit: that value was passed).
     */
    constructor(fontSize: Long, fontWeight: fonts.TextOverflow?, fontFamily: FontFamily?, letterSpacing: Long, lineHeight: Long, mask: Int) : this(
        fontSize = if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight = if (mask and 4 != 0) null else fontWeight as FontWeight?,
        fontFamily = if (mask and 32 != 0) null else fontFamily,
        letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
        lineHeight = if (mask and 0x20000 != 0) TextUnit.Unspecified else TextUnit(lineHeight),
    )

    /**
     * Leaves out drawStyle and the span part of platformStyle, which the library's TextStyle
     * carries into its SpanStyle.
     */
    val spanStyle: SpanStyle
        get() = SpanStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
            letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow)

    /**
     * Carries only alignment, direction, line height and indent; the library's paragraph style
     * also takes platformStyle, lineHeightStyle, lineBreak, hyphens and textMotion.
     */
    val paragraphStyle: ParagraphStyle
        get() = ParagraphStyle(textAlign, textDirection, lineHeight, textIndent)

    fun copy(
        color: Color = this.color,
        fontSize: TextUnit = this.fontSize,
        fontWeight: FontWeight? = this.fontWeight,
        fontStyle: FontStyle? = this.fontStyle,
        fontSynthesis: FontSynthesis? = this.fontSynthesis,
        fontFamily: FontFamily? = this.fontFamily,
        fontFeatureSettings: String? = this.fontFeatureSettings,
        letterSpacing: TextUnit = this.letterSpacing,
        baselineShift: BaselineShift? = this.baselineShift,
        textGeometricTransform: TextGeometricTransform? = this.textGeometricTransform,
        localeList: LocaleList? = this.localeList,
        background: Color = this.background,
        textDecoration: TextDecoration? = this.textDecoration,
        shadow: Shadow? = this.shadow,
        drawStyle: Any? = this.drawStyle,
        textAlign: TextAlign? = this.textAlign,
        textDirection: TextDirection? = this.textDirection,
        lineHeight: TextUnit = this.lineHeight,
        textIndent: TextIndent? = this.textIndent,
        platformStyle: PlatformTextStyle? = this.platformStyle,
        lineHeightStyle: LineHeightStyle? = this.lineHeightStyle,
        lineBreak: LineBreak? = this.lineBreak,
        hyphens: Hyphens? = this.hyphens,
        textMotion: TextMotion? = this.textMotion,
    ): TextStyle = TextStyle(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
        letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle,
        textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion)

    /** This style with [other]'s specified values on top. */
    fun merge(other: TextStyle?): TextStyle {
        if (other == null) return this
        // A non-null other.platformStyle replaces this one whole here, where the library merges
        // the two platform styles.
        return TextStyle(
            if (other.color != Color.Unspecified) other.color else color,
            if (other.fontSize.isSpecified) other.fontSize else fontSize,
            other.fontWeight ?: fontWeight,
            other.fontStyle ?: fontStyle,
            other.fontSynthesis ?: fontSynthesis,
            other.fontFamily ?: fontFamily,
            other.fontFeatureSettings ?: fontFeatureSettings,
            if (other.letterSpacing.isSpecified) other.letterSpacing else letterSpacing,
            other.baselineShift ?: baselineShift,
            other.textGeometricTransform ?: textGeometricTransform,
            other.localeList ?: localeList,
            if (other.background != Color.Unspecified) other.background else background,
            other.textDecoration ?: textDecoration,
            other.shadow ?: shadow,
            other.drawStyle ?: drawStyle,
            other.textAlign ?: textAlign,
            other.textDirection ?: textDirection,
            if (other.lineHeight.isSpecified) other.lineHeight else lineHeight,
            other.textIndent ?: textIndent,
            other.platformStyle ?: platformStyle,
            other.lineHeightStyle ?: lineHeightStyle,
            other.lineBreak ?: lineBreak,
            other.hyphens ?: hyphens,
            other.textMotion ?: textMotion,
        )
    }

    fun merge(
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        fontStyle: FontStyle? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        textDirection: TextDirection? = null,
    ): TextStyle = merge(TextStyle(color = color, fontSize = fontSize, fontWeight = fontWeight, fontStyle = fontStyle,
        fontFamily = fontFamily, letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign,
        lineHeight = lineHeight, textDirection = textDirection))

    operator fun plus(other: TextStyle): TextStyle = merge(other)

    private fun values(): List<Any?> = listOf(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
        fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration,
        shadow, drawStyle, textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak,
        hyphens, textMotion)

    override fun equals(other: Any?) = other is TextStyle && other.values() == values()
    override fun hashCode() = values().hashCode()
    /**
     * Names only four values, where the library's toString lists every attribute.
     */
    override fun toString() = "TextStyle(color=$color, fontSize=$fontSize, fontWeight=$fontWeight, textAlign=$textAlign)"

    companion object {
        @JvmField val Default = TextStyle()

        /**
         * The decompiled copy: only the colour is given (mask bit 0 clear); the two other slots
         * stand for the font style and text direction, never passed here.
         */
        @JvmStatic
        fun copy(style: TextStyle, color: Long, fontStyle: Any?, textDirection: Any?, mask: Int): TextStyle =
            l1.e0_2.b(style, color, fontStyle as FontStyle?, textDirection as TextDirection?, mask)
    }
}
