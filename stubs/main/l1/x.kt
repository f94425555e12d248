// Stand-in for Compose UI's SpanStyle (minified l1.x, which the decompiled Java builds with its
// default mask); SpanStyle is an alias of it.
package l1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.unit.TextUnit

/**
 * The platformStyle given to the second constructor is dropped, since this class has no platform
 * style, unlike SpanStyle, which keeps it and compares it in equals.
 */
class x(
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
) {
    /** The decompiled constructor: the values as Java passes them, and the default mask. */
    constructor(
        color: Long, fontSize: Long, fontWeight: q1.d0_2?, fontStyle: q1.z_2?, fontSynthesis: Any?, fontFamily: q1.e0_2?,
        fontFeatureSettings: String?, letterSpacing: Long, baselineShift: Any?, textGeometricTransform: Any?,
        localeList: Any?, background: Long, textDecoration: w1.m_2?, shadow: Any?, platformStyle: Any?, mask: Int,
    ) : this(
        if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
        if (mask and 2 != 0) TextUnit.Unspecified else TextUnit(fontSize),
        fontWeight as FontWeight?,
        fontStyle,
        fontSynthesis as FontSynthesis?,
        fontFamily as FontFamily?,
        fontFeatureSettings,
        if (mask and 128 != 0) TextUnit.Unspecified else TextUnit(letterSpacing),
        baselineShift as BaselineShift?,
        textGeometricTransform as TextGeometricTransform?,
        localeList as LocaleList?,
        if (mask and 0x800 != 0) Color.Unspecified else Color(background.toULong()),
        textDecoration as TextDecoration?,
        shadow as Shadow?,
    )

    fun merge(other: x?): x {
        if (other == null) return this
        return x(
            if (other.color != Color.Unspecified) other.color else color,
            if (other.fontSize != TextUnit.Unspecified) other.fontSize else fontSize,
            other.fontWeight ?: fontWeight, other.fontStyle ?: fontStyle, other.fontSynthesis ?: fontSynthesis,
            other.fontFamily ?: fontFamily, other.fontFeatureSettings ?: fontFeatureSettings,
            if (other.letterSpacing != TextUnit.Unspecified) other.letterSpacing else letterSpacing,
            other.baselineShift ?: baselineShift, other.textGeometricTransform ?: textGeometricTransform,
            other.localeList ?: localeList, if (other.background != Color.Unspecified) other.background else background,
            other.textDecoration ?: textDecoration, other.shadow ?: shadow,
        )
    }

    /**
     * Only these eight properties can be changed here, while SpanStyle's copy takes every
     * property.
     */
    fun copy(
        color: Color = this.color,
        fontSize: TextUnit = this.fontSize,
        fontWeight: FontWeight? = this.fontWeight,
        fontStyle: FontStyle? = this.fontStyle,
        fontFamily: FontFamily? = this.fontFamily,
        letterSpacing: TextUnit = this.letterSpacing,
        background: Color = this.background,
        textDecoration: TextDecoration? = this.textDecoration,
    ) = x(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings, letterSpacing,
        baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow)

    private fun values(): List<Any?> = listOf(color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
        fontFeatureSettings, letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow)

    override fun equals(other: Any?) = other is x && other.values() == values()
    override fun hashCode() = values().hashCode()
    /**
     * Prints only four fields, where SpanStyle's toString lists every property.
     */
    override fun toString() = "SpanStyle(color=$color, fontWeight=$fontWeight, fontStyle=$fontStyle, textDecoration=$textDecoration)"
}
