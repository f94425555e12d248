// Stand-in for Material 3's statics under their minified names, for decompiled callers: r7 (Text,
// ProvideTextStyle), t7 (LocalTypography), s0_2 (Icon), f0_2 (LocalColorScheme, colour tokens,
// lightColorScheme), r3_2 (ShapeDefaults), q3_2 (RadioButton), e3_2 / h7_2 (OutlinedTextField /
// TextField), t3_2 (shape tokens), t0_2 (text-field InputPhase). Colours come packed in longs, sizes
// as floats; "mask" (the last int) marks parameters not passed: bit i set = parameter i takes its
// default.
package androidx.compose.material3

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.callComposable
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

private fun Int.has(bit: Int) = this and (1 shl bit) != 0
private fun m0.m_2?.mod(): Modifier = (this as? Modifier) ?: Modifier
private fun Long.asColor() = Color(toULong())

@Suppress("UNCHECKED_CAST")
private fun Any?.slot(): (@Composable () -> Unit)? = this as (@Composable () -> Unit)?

object r7 {
    /** The same, for Kotlin callers that pass the colour as a Color. */
    fun b(
        text: String, modifier: m0.m_2?, color: Color, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any, changed: Int, changed1: Int, mask: Int,
    ) = b(
        text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, mask,
    )

    /** Text(String, modifier, color, ..., style). */
    @JvmStatic
    fun b(
        text: String, modifier: m0.m_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?, composer: Any, changed: Int, changed1: Int, mask: Int,
    ) {
        val m = if (mask.has(1)) Modifier else modifier.mod()
        val c = if (mask.has(2)) Color.Unspecified else color.asColor()
        val lines = if (mask.has(13)) Int.MAX_VALUE else maxLines
        (composer as Composer).runComposable {
            val s = if (mask.has(16)) LocalTextStyle.current else style as? TextStyle ?: LocalTextStyle.current
            // Only text, modifier, colour, fontWeight, maxLines and style reach Text in this stub;
            // fontSize, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign,
            // lineHeight, overflow, softWrap, minLines and onTextLayout are dropped, unlike
            // Material 3's Text, which applies each of them.
            Text(text, m, c, fontWeight = fontWeight as? FontWeight, maxLines = lines, style = s)
        }
    }

    /** Text(AnnotatedString, modifier, color, ..., inlineContent, onTextLayout, style). */
    @JvmStatic
    fun c(
        text: Any, modifier: m0.m_2?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?, fontFamily: Any?,
        letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?, style: Any?, composer: Any, changed: Int, changed1: Int, mask: Int,
    ) {
        val m = if (mask.has(1)) Modifier else modifier.mod()
        val c = if (mask.has(2)) Color.Unspecified else color.asColor()
        val annotated = text as? AnnotatedString ?: AnnotatedString(text.toString())
        (composer as Composer).runComposable {
            val s = if (mask.has(17)) LocalTextStyle.current else style as? TextStyle ?: LocalTextStyle.current
            // The AnnotatedString form here also drops inlineContent and onTextLayout, along with
            // the same styling arguments as the String form, whereas Material 3's Text uses them
            // for placeholders and layout callbacks.
            Text(annotated, m, c, fontWeight = fontWeight as? FontWeight, style = s)
        }
    }

    /** ProvideTextStyle(style, content). */
    @JvmStatic
    fun a(style: Any, content: Any, composer: Any, changed: Int) {
        (composer as Composer).runComposable { ProvideTextStyle(style as TextStyle, content.slot()!!) }
    }
}

/** LocalTypography. */
object t7 {
    @JvmField val a = LocalTypography
}

/** Icon(imageVector / painter / bitmap, contentDescription, modifier, tint). */
object s0_2 {
    /** The same, for Kotlin callers that pass the tint as a Color. */
    fun b(image: Any, contentDescription: String?, modifier: m0.m_2?, tint: Color, composer: Any, changed: Int, mask: Int) =
        b(image, contentDescription, modifier, tint.value.toLong(), composer, changed, mask)

    @JvmStatic
    fun b(image: Any, contentDescription: String?, modifier: m0.m_2?, tint: Long, composer: Any, changed: Int, mask: Int) {
        val m = if (mask.has(2)) Modifier else modifier.mod()
        (composer as Composer).runComposable {
            val t = if (mask.has(3)) LocalContentColor.current else tint.asColor()
            when (image) {
                is ImageVector -> Icon(image, contentDescription, m, t)
                is Painter -> Icon(image, contentDescription, m, t)
                else -> Icon(image as ImageBitmap, contentDescription, m, t)
            }
        }
    }
}

/** The colour scheme's roles, in the order of ColorScheme's constructor. */
enum class ColorSchemeKeyTokens {
    Primary, OnPrimary, PrimaryContainer, OnPrimaryContainer, InversePrimary, Secondary, OnSecondary, SecondaryContainer,
    OnSecondaryContainer, Tertiary, OnTertiary, TertiaryContainer, OnTertiaryContainer, Background, OnBackground, Surface,
    OnSurface, SurfaceVariant, OnSurfaceVariant, SurfaceTint, InverseSurface, InverseOnSurface, Error, OnError,
    ErrorContainer, OnErrorContainer, Outline, OutlineVariant, Scrim;

    fun of(scheme: ColorScheme): Color = when (this) {
        Primary -> scheme.primary
        OnPrimary -> scheme.onPrimary
        PrimaryContainer -> scheme.primaryContainer
        OnPrimaryContainer -> scheme.onPrimaryContainer
        InversePrimary -> scheme.inversePrimary
        Secondary -> scheme.secondary
        OnSecondary -> scheme.onSecondary
        SecondaryContainer -> scheme.secondaryContainer
        OnSecondaryContainer -> scheme.onSecondaryContainer
        Tertiary -> scheme.tertiary
        OnTertiary -> scheme.onTertiary
        TertiaryContainer -> scheme.tertiaryContainer
        OnTertiaryContainer -> scheme.onTertiaryContainer
        Background -> scheme.background
        OnBackground -> scheme.onBackground
        Surface -> scheme.surface
        OnSurface -> scheme.onSurface
        SurfaceVariant -> scheme.surfaceVariant
        OnSurfaceVariant -> scheme.onSurfaceVariant
        SurfaceTint -> scheme.surfaceTint
        InverseSurface -> scheme.inverseSurface
        InverseOnSurface -> scheme.inverseOnSurface
        Error -> scheme.error
        OnError -> scheme.onError
        ErrorContainer -> scheme.errorContainer
        OnErrorContainer -> scheme.onErrorContainer
        Outline -> scheme.outline
        OutlineVariant -> scheme.outlineVariant
        Scrim -> scheme.scrim
    }
}

object f0_2 {
    /** LocalColorScheme. */
    @JvmField val a = LocalColorScheme

    /** The current scheme's colour for a role (a token, or its position), packed. */
    @JvmStatic
    fun d(token: Any, composer: Any): Long {
        val role = token as? ColorSchemeKeyTokens ?: ColorSchemeKeyTokens.entries[(token as Number).toInt()]
        return (composer as Composer).callComposable { role.of(MaterialTheme.colorScheme) }.value.toLong()
    }

    /**
     * lightColorScheme with defaults: the 28 colours other than inversePrimary (which callers never
     * pass; it takes its default), then the mask over all 29 parameters.
     */
    @JvmStatic
    fun c(
        primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long,
        secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
        tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
        background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
        surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long, error: Long, onError: Long, errorContainer: Long,
        onErrorContainer: Long, outline: Long, outlineVariant: Long, scrim: Long, mask: Int,
    ): ColorScheme {
        val defaults = lightColorScheme()
        val given = listOf(
            primary, onPrimary, primaryContainer, onPrimaryContainer, null, secondary, onSecondary, secondaryContainer,
            onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground,
            surface, onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError,
            errorContainer, onErrorContainer, outline, outlineVariant, scrim,
        )
        val v = given.mapIndexed { i, value ->
            if (value == null || mask.has(i)) ColorSchemeKeyTokens.entries[i].of(defaults).value.toLong() else value
        }.toMutableList()
        if (mask.has(19)) v[19] = v[0]
        return e0_2(
            v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15],
            v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27], v[28],
        )
    }
}

/** ShapeDefaults: ExtraSmall, Small, Medium, Large, ExtraLarge. */
object r3_2 {
    @JvmField val a = RoundedCornerShape(4.dp)
    @JvmField val b = RoundedCornerShape(8.dp)
    @JvmField val c = RoundedCornerShape(12.dp)
    @JvmField val d = RoundedCornerShape(16.dp)
    @JvmField val e = RoundedCornerShape(28.dp)
}

/** The shape for a shape token (its position among ShapeDefaults' sizes, or a shape itself). */
object t3_2 {
    @JvmStatic
    fun a(token: Any, composer: Any): Shape = when (token) {
        is Shape -> token
        is Number -> listOf(r3_2.a, r3_2.b, r3_2.c, r3_2.d, r3_2.e, RoundedCornerShape(50))[token.toInt().coerceIn(0, 5)]
        else -> RoundedCornerShape(50)
    }
}

/** RadioButton(selected, onClick, modifier, enabled, colors, interactionSource). */
object q3_2 {
    @JvmStatic
    fun a(selected: Boolean, onClick: Any?, modifier: m0.m_2?, enabled: Boolean, colors: Any?, interactionSource: Any?, composer: Any, changed: Int, mask: Int) {
        @Suppress("UNCHECKED_CAST")
        val click = onClick as Function0<Unit>?
        (composer as Composer).runComposable {
            // This stub passes colors and interactionSource to nobody, so the radio button always
            // takes default colours, unlike Material 3's RadioButton, which draws with the
            // RadioButtonColors it is given.
            RadioButton(selected, click, if (mask.has(2)) Modifier else modifier.mod(), mask.has(3) || enabled)
        }
    }
}

/** The text-field input phase (ordinal order). */
enum class t0_2 { Focused, UnfocusedEmpty, UnfocusedNotEmpty }

/** The shared body of the minified text fields: decodes the mask and builds the field node. */
private fun textField(
    value: Any?, onValueChange: Any, modifier: m0.m_2?, enabled: Boolean, readOnly: Boolean,
    label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?,
    composer: Any, mask: Int,
) {
    @Suppress("UNCHECKED_CAST")
    val change = onValueChange as (String) -> Unit
    (composer as Composer).runComposable {
        // Of the text-field parameters, only value, onValueChange, modifier, enabled, readOnly and
        // the seven slots arrive here; textStyle, isError, visualTransformation, keyboardOptions,
        // keyboardActions, singleLine, maxLines, minLines, shape and colors are ignored, unlike
        // Material 3's text fields, which honour each of them.
        FieldNode(
            value?.toString() ?: "", change, if (mask.has(2)) Modifier else modifier.mod(), mask.has(3) || enabled,
            !mask.has(4) && readOnly, label.slot(), placeholder.slot(), leadingIcon.slot(), trailingIcon.slot(),
            prefix.slot(), suffix.slot(), supportingText.slot(),
        )
    }
}

/** OutlinedTextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, ..., colors). */
object e3_2 {
    @JvmStatic
    fun a(
        value: Any?, onValueChange: Any, modifier: m0.m_2?, enabled: Boolean, readOnly: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Any?, colors: Any?, composer: Any, changed: Int, changed1: Int, changed2: Int, mask: Int,
    ) = textField(value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, composer, mask)
}

/** TextField, the same parameters as OutlinedTextField. */
object h7_2 {
    /**
     * TextField shares textField with OutlinedTextField in this stub, so both build the same
     * FieldNode, unlike Material 3, where the outlined field draws a border and the filled field a
     * container with an indicator line.
     */
    @JvmStatic
    fun a(
        value: Any?, onValueChange: Any, modifier: m0.m_2?, enabled: Boolean, readOnly: Boolean, textStyle: Any?, label: Any?,
        placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?, suffix: Any?, supportingText: Any?, isError: Boolean,
        visualTransformation: Any?, keyboardOptions: Any?, keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int,
        interactionSource: Any?, shape: Any?, colors: Any?, composer: Any, changed: Int, changed1: Int, changed2: Int, mask: Int,
    ) = textField(value, onValueChange, modifier, enabled, readOnly, label, placeholder, leadingIcon, trailingIcon, prefix, suffix, supportingText, composer, mask)
}
