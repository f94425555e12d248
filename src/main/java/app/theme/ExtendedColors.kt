/*
 * Keeps a theme's extra colours as packed longs in the ExtendedColorsFields superclass, and the
 * constructor passes every argument to it unchanged. Kotlin callers get them as Compose Colors
 * through getters that read the inherited field and convert it on each access. The role names
 * further down are getters over those base getters, so no colour is stored twice and every role of
 * an instance follows its fields. The hero gradient list is converted element by element on each
 * read.
 */
@file:Suppress("EXPOSED_SUPER_CLASS")

package app.theme

import androidx.compose.ui.graphics.Color

/**
 * Colours the Material scheme has no slot for, one instance per mode. The values are kept as packed
 * colour longs in [ExtendedColorsFields], whose fields the Java callers read; Kotlin callers read
 * them here as [Color]s, together with the role names the screens use for some of them.
 */
class ExtendedColors(
    emerald: Long,
    emeraldContainer: Long,
    onEmeraldContainer: Long,
    amber: Long,
    amberContainer: Long,
    onAmberContainer: Long,
    plum: Long,
    plumContainer: Long,
    onPlumContainer: Long,
    coral: Long,
    coralContainer: Long,
    sky: Long,
    skyContainer: Long,
    dreamIris: Long,
    dreamIrisContainer: Long,
    paperRaised: Long,
    paperSunken: Long,
    ink: Long,
    inkSoft: Long,
    inkFaint: Long,
    hairline: Long,
    heroGradient: List<*>,
    isDark: Boolean,
) : ExtendedColorsFields(emerald, emeraldContainer, onEmeraldContainer, amber, amberContainer, onAmberContainer, plum, plumContainer, onPlumContainer, coral, coralContainer, sky, skyContainer, dreamIris, dreamIrisContainer, paperRaised, paperSunken, ink, inkSoft, inkFaint, hairline, heroGradient, isDark) {
    /**
     * The Kotlin properties below share names with the inherited Java fields, so reading through
     * this superclass-typed view reaches the fields instead of calling these getters back.
     */
    private val f: ExtendedColorsFields get() = this

    /**
     * toULong keeps all 64 bits, so a negative Long such as -1 becomes the ULong
     * 18446744073709551615, and Color receives the same packed value.
     */
    private fun color(bits: Long) = Color(bits.toULong())

    /**
     * Nothing is cached: each read builds a new Color from the field's current value.
     */
    val emerald: Color get() = color(f.emerald)
    val emeraldContainer: Color get() = color(f.emeraldContainer)
    val onEmeraldContainer: Color get() = color(f.onEmeraldContainer)
    val amber: Color get() = color(f.amber)
    val amberContainer: Color get() = color(f.amberContainer)
    val onAmberContainer: Color get() = color(f.onAmberContainer)
    val plum: Color get() = color(f.plum)
    val plumContainer: Color get() = color(f.plumContainer)
    val onPlumContainer: Color get() = color(f.onPlumContainer)
    val coral: Color get() = color(f.coral)
    val coralContainer: Color get() = color(f.coralContainer)
    val sky: Color get() = color(f.sky)
    val skyContainer: Color get() = color(f.skyContainer)
    val dreamIris: Color get() = color(f.dreamIris)
    val dreamIrisContainer: Color get() = color(f.dreamIrisContainer)
    val paperRaised: Color get() = color(f.paperRaised)
    val paperSunken: Color get() = color(f.paperSunken)
    val ink: Color get() = color(f.ink)
    val inkSoft: Color get() = color(f.inkSoft)
    val inkFaint: Color get() = color(f.inkFaint)
    val hairline: Color get() = color(f.hairline)

    /** The hero gradient's colours (kept as boxed colours in the Java field). */
    val heroGradient: List<Color> get() = f.heroGradient.map { color((it as graphics.ColorOps).value) }
    /**
     * Both return heroGradient, so each read maps the field again into a new list; every element
     * must be a graphics.ColorOps or the cast throws.
     */
    val gradient: List<Color> get() = heroGradient
    val brandGradient: List<Color> get() = heroGradient

    // Role names the screens use, each one of the palette colours above (so both modes follow).
    // Accent (emerald): the app's primary colour.
    val accent: Color get() = emerald
    /**
     * These aliases resolve through emerald's getter, so accent, primary, success and
     * progressColor are always equal within one instance.
     */
    val primary: Color get() = emerald
    val success: Color get() = emerald
    val progressColor: Color get() = emerald
    /**
     * accentStrong reads the on-container tone, the same colour as the on-names below.
     */
    val accentStrong: Color get() = onEmeraldContainer
    val accentSoft: Color get() = emeraldContainer
    val accentContainer: Color get() = emeraldContainer
    val accentBackground: Color get() = emeraldContainer
    val primaryContainer: Color get() = emeraldContainer
    val primarySoft: Color get() = emeraldContainer
    val emeraldSoft: Color get() = emeraldContainer
    val successSoft: Color get() = emeraldContainer
    val successContainer: Color get() = emeraldContainer
    val userBubble: Color get() = emeraldContainer
    val onAccentSoft: Color get() = onEmeraldContainer
    val onAccentContainer: Color get() = onEmeraldContainer
    val onPrimaryContainer: Color get() = onEmeraldContainer
    val onPrimarySoft: Color get() = onEmeraldContainer
    val successInk: Color get() = onEmeraldContainer
    /** Text and icons on a filled accent, secondary or highlight colour: the raised paper. */
    val onAccent: Color get() = paperRaised
    val onPrimary: Color get() = paperRaised
    val onEmerald: Color get() = paperRaised
    /**
     * onSecondary is paperRaised like the emerald on-colours, although secondary itself is plum.
     */
    val onSecondary: Color get() = paperRaised
    // Secondary (plum) and tertiary (sky).
    val secondary: Color get() = plum
    val secondaryAccent: Color get() = plum
    val secondaryContainer: Color get() = plumContainer
    val tertiary: Color get() = sky
    val tertiaryContainer: Color get() = skyContainer
    /**
     * info and tertiary both read sky, so they always give the same colour.
     */
    val info: Color get() = sky
    val infoSoft: Color get() = skyContainer
    val infoContainer: Color get() = skyContainer
    // Highlight and warning (amber).
    val highlight: Color get() = amber
    /**
     * warning equals highlight; both read amber.
     */
    val warning: Color get() = amber
    val highlightSoft: Color get() = amberContainer
    val warningSoft: Color get() = amberContainer
    val warningContainer: Color get() = amberContainer
    val bannerContainer: Color get() = amberContainer
    val noticeBackground: Color get() = amberContainer
    val onHighlight: Color get() = onAmberContainer
    val highlightText: Color get() = onAmberContainer
    val bannerContent: Color get() = onAmberContainer
    val noticeContent: Color get() = onAmberContainer
    // Error (coral).
    val error: Color get() = coral
    val danger: Color get() = coral
    val coralSoft: Color get() = coralContainer
    /**
     * This class has no on-container field for coral, so no on-error alias is derived here.
     */
    val errorContainer: Color get() = coralContainer
    // Text and icons (ink).
    val heading: Color get() = ink
    val textPrimary: Color get() = ink
    val onSurface: Color get() = ink
    val content: Color get() = ink
    val bubbleText: Color get() = ink
    val textColor: Color get() = ink
    val textMuted: Color get() = inkSoft
    val textSecondary: Color get() = inkSoft
    val secondaryText: Color get() = inkSoft
    val mutedText: Color get() = inkSoft
    val contentSecondary: Color get() = inkSoft
    val onSurfaceVariant: Color get() = inkSoft
    val iconTint: Color get() = inkSoft
    /**
     * inkMuted resolves to inkFaint, like disabled and muted, while textMuted above resolves to
     * inkSoft.
     */
    val inkMuted: Color get() = inkFaint
    val textTertiary: Color get() = inkFaint
    val iconMuted: Color get() = inkFaint
    val disabled: Color get() = inkFaint
    val muted: Color get() = inkFaint
    // Surfaces (paper) and lines.
    val surface: Color get() = paperRaised
    /**
     * Cards and sheets use paperRaised, the same colour as onAccent, so text on an accent fill
     * matches the card background.
     */
    val cardBackground: Color get() = paperRaised
    val sheetBackground: Color get() = paperRaised
    val surfaceVariant: Color get() = paperSunken
    val surfaceMuted: Color get() = paperSunken
    val inputSurface: Color get() = paperSunken
    val mutedBackground: Color get() = paperSunken
    val tagBackground: Color get() = paperSunken
    val iconContainer: Color get() = paperSunken
    val iconBackground: Color get() = paperSunken
    val mutedContainer: Color get() = paperSunken
    val bubbleBackground: Color get() = paperSunken
    /**
     * track reads paperSunken while trackColor below reads hairline, so the two names give
     * different colours.
     */
    val track: Color get() = paperSunken
    /**
     * shimmerStart and shimmerEnd read different base colours, paperSunken and hairline.
     */
    val shimmerStart: Color get() = paperSunken
    val trackColor: Color get() = hairline
    val border: Color get() = hairline
    val shimmerEnd: Color get() = hairline
    // Top-bar icons.
    val backIconTint: Color get() = ink
    /**
     * The menu icon is one step softer than the back icon: inkSoft against ink.
     */
    val menuIconTint: Color get() = inkSoft
}
