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
    private val f: ExtendedColorsFields get() = this

    private fun color(bits: Long) = Color(bits.toULong())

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

    // Role names the screens use.
    val accent: Color get() = emerald
    val accentSoft: Color get() = emeraldContainer
    val onAccentSoft: Color get() = onEmeraldContainer
    val heading: Color get() = ink
    val textMuted: Color get() = inkSoft
    val inkMuted: Color get() = inkFaint
    val surfaceMuted: Color get() = paperSunken
    val inputSurface: Color get() = paperSunken
    val userBubble: Color get() = emeraldContainer
    val error: Color get() = coral
    val warning: Color get() = amber
    val surface: Color get() = paperRaised
}
