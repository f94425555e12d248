// Stand-in for Material 3's theme: MaterialTheme, ColorScheme (minified e0_2), Typography (minified
// s7), Shapes (minified s3_2) and the composition locals that carry them. Colours and styles are only
// carried: nothing is drawn.
package androidx.compose.material3

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

typealias ColorScheme = e0_2
typealias Typography = s7
typealias Shapes = s3_2

/**
 * The Material colour scheme, 29 colours in the order of Material 3's constructor. Java callers
 * pass the colours packed as Color packs them (longs); q() and u() are minified getters.
 */
class e0_2(
    primary: Long, onPrimary: Long, primaryContainer: Long, onPrimaryContainer: Long, inversePrimary: Long,
    secondary: Long, onSecondary: Long, secondaryContainer: Long, onSecondaryContainer: Long,
    tertiary: Long, onTertiary: Long, tertiaryContainer: Long, onTertiaryContainer: Long,
    background: Long, onBackground: Long, surface: Long, onSurface: Long, surfaceVariant: Long, onSurfaceVariant: Long,
    surfaceTint: Long, inverseSurface: Long, inverseOnSurface: Long,
    error: Long, onError: Long, errorContainer: Long, onErrorContainer: Long,
    outline: Long, outlineVariant: Long, scrim: Long,
) {
    private fun c(v: Long) = Color(v.toULong())
    val primary = c(primary)
    val onPrimary = c(onPrimary)
    val primaryContainer = c(primaryContainer)
    val onPrimaryContainer = c(onPrimaryContainer)
    val inversePrimary = c(inversePrimary)
    val secondary = c(secondary)
    val onSecondary = c(onSecondary)
    val secondaryContainer = c(secondaryContainer)
    val onSecondaryContainer = c(onSecondaryContainer)
    val tertiary = c(tertiary)
    val onTertiary = c(onTertiary)
    val tertiaryContainer = c(tertiaryContainer)
    val onTertiaryContainer = c(onTertiaryContainer)
    val background = c(background)
    val onBackground = c(onBackground)
    val surface = c(surface)
    val onSurface = c(onSurface)
    val surfaceVariant = c(surfaceVariant)
    val onSurfaceVariant = c(onSurfaceVariant)
    val surfaceTint = c(surfaceTint)
    val inverseSurface = c(inverseSurface)
    val inverseOnSurface = c(inverseOnSurface)
    val error = c(error)
    val onError = c(onError)
    val errorContainer = c(errorContainer)
    val onErrorContainer = c(onErrorContainer)
    val outline = c(outline)
    val outlineVariant = c(outlineVariant)
    val scrim = c(scrim)
    /**
     * The seven surface roles below reuse surface or surfaceVariant, unlike Material 3, where each
     * is a colour of its own in the scheme. Because of this, copy cannot set them apart.
     */
    val surfaceBright get() = surface
    val surfaceDim get() = surfaceVariant
    val surfaceContainer get() = surface
    val surfaceContainerHigh get() = surface
    val surfaceContainerHighest get() = surfaceVariant
    val surfaceContainerLow get() = surface
    val surfaceContainerLowest get() = surface

    /** Minified getters (Java callers, packed): q = onSurface, u = outline. */
    fun q(): Long = onSurface.value.toLong()
    fun u(): Long = outline.value.toLong()

    /** Minified getter n (Kotlin callers): onSurfaceVariant. */
    fun n(): Color = onSurfaceVariant

    fun copy(
        primary: Color = this.primary, onPrimary: Color = this.onPrimary, primaryContainer: Color = this.primaryContainer,
        onPrimaryContainer: Color = this.onPrimaryContainer, inversePrimary: Color = this.inversePrimary,
        secondary: Color = this.secondary, onSecondary: Color = this.onSecondary, secondaryContainer: Color = this.secondaryContainer,
        onSecondaryContainer: Color = this.onSecondaryContainer, tertiary: Color = this.tertiary, onTertiary: Color = this.onTertiary,
        tertiaryContainer: Color = this.tertiaryContainer, onTertiaryContainer: Color = this.onTertiaryContainer,
        background: Color = this.background, onBackground: Color = this.onBackground, surface: Color = this.surface,
        onSurface: Color = this.onSurface, surfaceVariant: Color = this.surfaceVariant, onSurfaceVariant: Color = this.onSurfaceVariant,
        surfaceTint: Color = this.surfaceTint, inverseSurface: Color = this.inverseSurface, inverseOnSurface: Color = this.inverseOnSurface,
        error: Color = this.error, onError: Color = this.onError, errorContainer: Color = this.errorContainer,
        onErrorContainer: Color = this.onErrorContainer, outline: Color = this.outline, outlineVariant: Color = this.outlineVariant,
        scrim: Color = this.scrim,
    ): ColorScheme = colorScheme(
        primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer,
        onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
        onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError,
        errorContainer, onErrorContainer, outline, outlineVariant, scrim,
    )
}

internal fun colorScheme(
    c0: Color, c1: Color, c2: Color, c3: Color, c4: Color, c5: Color, c6: Color, c7: Color, c8: Color, c9: Color,
    c10: Color, c11: Color, c12: Color, c13: Color, c14: Color, c15: Color, c16: Color, c17: Color, c18: Color, c19: Color,
    c20: Color, c21: Color, c22: Color, c23: Color, c24: Color, c25: Color, c26: Color, c27: Color, c28: Color,
): ColorScheme {
    val v = listOf(c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27, c28).map { it.value.toLong() }
    return e0_2(
        v[0], v[1], v[2], v[3], v[4], v[5], v[6], v[7], v[8], v[9], v[10], v[11], v[12], v[13], v[14], v[15],
        v[16], v[17], v[18], v[19], v[20], v[21], v[22], v[23], v[24], v[25], v[26], v[27], v[28],
    )
}

fun lightColorScheme(
    primary: Color = Color(0xFF6750A4), onPrimary: Color = Color(0xFFFFFFFF), primaryContainer: Color = Color(0xFFEADDFF),
    onPrimaryContainer: Color = Color(0xFF21005D), inversePrimary: Color = Color(0xFFD0BCFF), secondary: Color = Color(0xFF625B71),
    onSecondary: Color = Color(0xFFFFFFFF), secondaryContainer: Color = Color(0xFFE8DEF8), onSecondaryContainer: Color = Color(0xFF1D192B),
    tertiary: Color = Color(0xFF7D5260), onTertiary: Color = Color(0xFFFFFFFF), tertiaryContainer: Color = Color(0xFFFFD8E4),
    onTertiaryContainer: Color = Color(0xFF31111D), background: Color = Color(0xFFFFFBFE), onBackground: Color = Color(0xFF1C1B1F),
    surface: Color = Color(0xFFFFFBFE), onSurface: Color = Color(0xFF1C1B1F), surfaceVariant: Color = Color(0xFFE7E0EC),
    onSurfaceVariant: Color = Color(0xFF49454F), surfaceTint: Color = primary, inverseSurface: Color = Color(0xFF313033),
    inverseOnSurface: Color = Color(0xFFF4EFF4), error: Color = Color(0xFFB3261E), onError: Color = Color(0xFFFFFFFF),
    errorContainer: Color = Color(0xFFF9DEDC), onErrorContainer: Color = Color(0xFF410E0B), outline: Color = Color(0xFF79747E),
    outlineVariant: Color = Color(0xFFCAC4D0), scrim: Color = Color(0xFF000000),
): ColorScheme = colorScheme(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer,
    onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
    onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError,
    errorContainer, onErrorContainer, outline, outlineVariant, scrim,
)

fun darkColorScheme(
    primary: Color = Color(0xFFD0BCFF), onPrimary: Color = Color(0xFF381E72), primaryContainer: Color = Color(0xFF4F378B),
    onPrimaryContainer: Color = Color(0xFFEADDFF), inversePrimary: Color = Color(0xFF6750A4), secondary: Color = Color(0xFFCCC2DC),
    onSecondary: Color = Color(0xFF332D41), secondaryContainer: Color = Color(0xFF4A4458), onSecondaryContainer: Color = Color(0xFFE8DEF8),
    tertiary: Color = Color(0xFFEFB8C8), onTertiary: Color = Color(0xFF492532), tertiaryContainer: Color = Color(0xFF633B48),
    onTertiaryContainer: Color = Color(0xFFFFD8E4), background: Color = Color(0xFF1C1B1F), onBackground: Color = Color(0xFFE6E1E5),
    surface: Color = Color(0xFF1C1B1F), onSurface: Color = Color(0xFFE6E1E5), surfaceVariant: Color = Color(0xFF49454F),
    onSurfaceVariant: Color = Color(0xFFCAC4D0), surfaceTint: Color = primary, inverseSurface: Color = Color(0xFFE6E1E5),
    inverseOnSurface: Color = Color(0xFF313033), error: Color = Color(0xFFF2B8B5), onError: Color = Color(0xFF601410),
    errorContainer: Color = Color(0xFF8C1D18), onErrorContainer: Color = Color(0xFFF9DEDC), outline: Color = Color(0xFF938F99),
    outlineVariant: Color = Color(0xFF49454F), scrim: Color = Color(0xFF000000),
): ColorScheme = colorScheme(
    primary, onPrimary, primaryContainer, onPrimaryContainer, inversePrimary, secondary, onSecondary, secondaryContainer,
    onSecondaryContainer, tertiary, onTertiary, tertiaryContainer, onTertiaryContainer, background, onBackground, surface,
    onSurface, surfaceVariant, onSurfaceVariant, surfaceTint, inverseSurface, inverseOnSurface, error, onError,
    errorContainer, onErrorContainer, outline, outlineVariant, scrim,
)

/** The colour that reads on [backgroundColor] in this scheme. */
fun ColorScheme.contentColorFor(backgroundColor: Color): Color = when (backgroundColor) {
    primary -> onPrimary
    secondary -> onSecondary
    tertiary -> onTertiary
    background -> onBackground
    error -> onError
    primaryContainer -> onPrimaryContainer
    secondaryContainer -> onSecondaryContainer
    tertiaryContainer -> onTertiaryContainer
    errorContainer -> onErrorContainer
    inverseSurface -> inverseOnSurface
    surface -> onSurface
    surfaceVariant -> onSurfaceVariant
    else -> Color.Unspecified
}

@Composable
@ReadOnlyComposable
fun contentColorFor(backgroundColor: Color): Color =
    MaterialTheme.colorScheme.contentColorFor(backgroundColor).takeIf { it != Color.Unspecified } ?: LocalContentColor.current

/**
 * Gives surface at every elevation, unlike Material 3, which returns surface only at zero
 * elevation. Above zero, Material 3 blends surfaceTint over surface, more strongly as elevation
 * rises.
 */
fun ColorScheme.surfaceColorAtElevation(elevation: Dp): Color = surface

/** The fifteen type styles; Java reads them as the fields a..o, in constructor order. */
class s7(
    @JvmField val a: TextStyle = TextStyle(fontSize = 57.sp, lineHeight = 64.sp),
    @JvmField val b: TextStyle = TextStyle(fontSize = 45.sp, lineHeight = 52.sp),
    @JvmField val c: TextStyle = TextStyle(fontSize = 36.sp, lineHeight = 44.sp),
    @JvmField val d: TextStyle = TextStyle(fontSize = 32.sp, lineHeight = 40.sp),
    @JvmField val e: TextStyle = TextStyle(fontSize = 28.sp, lineHeight = 36.sp),
    @JvmField val f: TextStyle = TextStyle(fontSize = 24.sp, lineHeight = 32.sp),
    @JvmField val g: TextStyle = TextStyle(fontSize = 22.sp, lineHeight = 28.sp),
    @JvmField val h: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp, fontWeight = FontWeight.Medium),
    @JvmField val i: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    @JvmField val j: TextStyle = TextStyle(fontSize = 16.sp, lineHeight = 24.sp),
    @JvmField val k: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp),
    @JvmField val l: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp),
    @JvmField val m: TextStyle = TextStyle(fontSize = 14.sp, lineHeight = 20.sp, fontWeight = FontWeight.Medium),
    @JvmField val n: TextStyle = TextStyle(fontSize = 12.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
    @JvmField val o: TextStyle = TextStyle(fontSize = 11.sp, lineHeight = 16.sp, fontWeight = FontWeight.Medium),
) {
    /**
     * The constructor defaults above set only size, line height and, for some styles, medium
     * weight. Material 3's default styles also set letter spacing and a font family.
     */
    val displayLarge get() = a
    val displayMedium get() = b
    val displaySmall get() = c
    val headlineLarge get() = d
    val headlineMedium get() = e
    val headlineSmall get() = f
    val titleLarge get() = g
    val titleMedium get() = h
    val titleSmall get() = i
    val bodyLarge get() = j
    val bodyMedium get() = k
    val bodySmall get() = l
    val labelLarge get() = m
    val labelMedium get() = n
    val labelSmall get() = o

    fun copy(
        displayLarge: TextStyle = a, displayMedium: TextStyle = b, displaySmall: TextStyle = c,
        headlineLarge: TextStyle = d, headlineMedium: TextStyle = e, headlineSmall: TextStyle = f,
        titleLarge: TextStyle = g, titleMedium: TextStyle = h, titleSmall: TextStyle = i,
        bodyLarge: TextStyle = j, bodyMedium: TextStyle = k, bodySmall: TextStyle = l,
        labelLarge: TextStyle = m, labelMedium: TextStyle = n, labelSmall: TextStyle = o,
    ) = s7(displayLarge, displayMedium, displaySmall, headlineLarge, headlineMedium, headlineSmall, titleLarge, titleMedium,
        titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall)
}

/** The five shape sizes, smallest first. */
class s3_2(
    val extraSmall: CornerBasedShape = RoundedCornerShape(4.dp),
    val small: CornerBasedShape = RoundedCornerShape(8.dp),
    val medium: CornerBasedShape = RoundedCornerShape(12.dp),
    val large: CornerBasedShape = RoundedCornerShape(16.dp),
    val extraLarge: CornerBasedShape = RoundedCornerShape(28.dp),
) {
    fun copy(
        extraSmall: CornerBasedShape = this.extraSmall, small: CornerBasedShape = this.small, medium: CornerBasedShape = this.medium,
        large: CornerBasedShape = this.large, extraLarge: CornerBasedShape = this.extraLarge,
    ) = s3_2(extraSmall, small, medium, large, extraLarge)
}

val LocalColorScheme = staticCompositionLocalOf { lightColorScheme() }
val LocalTypography = staticCompositionLocalOf { Typography() }
val LocalShapes = staticCompositionLocalOf { Shapes() }
val LocalContentColor = compositionLocalOf { Color.Black }
val LocalTextStyle = compositionLocalOf(structuralEqualityPolicy()) { TextStyle.Default }
val LocalAbsoluteTonalElevation = compositionLocalOf { 0.dp }
val LocalMinimumInteractiveComponentEnforcement = staticCompositionLocalOf { true }
val LocalMinimumInteractiveComponentSize = staticCompositionLocalOf { 48.dp }

private fun <T> structuralEqualityPolicy() = androidx.compose.runtime.structuralEqualityPolicy<T>()

object MaterialTheme {
    val colorScheme: ColorScheme
        @Composable @ReadOnlyComposable get() = LocalColorScheme.current
    val typography: Typography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
    val shapes: Shapes
        @Composable @ReadOnlyComposable get() = LocalShapes.current
}

@Composable
fun MaterialTheme(
    colorScheme: ColorScheme = MaterialTheme.colorScheme,
    shapes: Shapes = MaterialTheme.shapes,
    typography: Typography = MaterialTheme.typography,
    content: @Composable () -> Unit,
) {
    // Only the scheme, shapes, typography and content colour are provided here. Material 3's theme
    // also provides a ripple indication and text selection colours, which this stub does not.
    CompositionLocalProvider(
        LocalColorScheme provides colorScheme,
        LocalShapes provides shapes,
        LocalTypography provides typography,
        LocalContentColor provides colorScheme.onSurface,
    ) {
        ProvideTextStyle(typography.bodyLarge, content)
    }
}

@Composable
fun ProvideTextStyle(value: TextStyle, content: @Composable () -> Unit) {
    val merged = LocalTextStyle.current.merge(value)
    CompositionLocalProvider(LocalTextStyle provides merged, content = content)
}

@RequiresOptIn
annotation class ExperimentalMaterial3Api

@RequiresOptIn
annotation class ExperimentalMaterial3ExpressiveApi
