// Stand-in for Compose UI's fonts: FontWeight (the real class; its minified and invented spellings
// q1.d0_2, fonts.TextOverflow and font.FontWeight are interfaces it implements, holding its
// constants), FontStyle (boxed, minified q1.z_2), FontFamily and Font. No font is loaded.
package androidx.compose.ui.text.font

import android.content.Context
import fonts.FontFamilySpec

/**
 * Unlike Compose, which throws IllegalArgumentException for a weight outside 1..1000, this stub
 * accepts any Int.
 */
class FontWeight(val weight: Int) : Comparable<FontWeight>, q1.d0_2, fonts.TextOverflow, font.FontWeight {
    override fun compareTo(other: FontWeight) = weight.compareTo(other.weight)
    override fun equals(other: Any?) = other is FontWeight && other.weight == weight
    override fun hashCode() = weight
    override fun toString() = "FontWeight(weight=$weight)"

    companion object {
        @JvmField val W100 = FontWeight(100)
        @JvmField val W200 = FontWeight(200)
        @JvmField val W300 = FontWeight(300)
        @JvmField val W400 = FontWeight(400)
        @JvmField val W500 = FontWeight(500)
        @JvmField val W600 = FontWeight(600)
        @JvmField val W700 = FontWeight(700)
        @JvmField val W800 = FontWeight(800)
        @JvmField val W900 = FontWeight(900)
        @JvmField val Thin = W100
        @JvmField val ExtraLight = W200
        @JvmField val Light = W300
        @JvmField val Normal = W400
        @JvmField val Medium = W500
        @JvmField val SemiBold = W600
        @JvmField val Bold = W700
        @JvmField val ExtraBold = W800
        @JvmField val Black = W900

        /** The minified names the decompiled code reads: s is SemiBold, t is Bold. */
        @JvmField val s = W600
        @JvmField val t = W700
    }
}

/**
 * The weight is truncated here, not rounded as in Compose: 400 to 700 at fraction 0.333f gives
 * 499.9, which is 499 here and 500 in Compose.
 */
fun lerp(start: FontWeight, stop: FontWeight, fraction: Float): FontWeight =
    FontWeight((start.weight + (stop.weight - start.weight) * fraction).toInt().coerceIn(1, 1000))

typealias FontStyle = q1.z_2

@JvmInline
value class FontSynthesis(val value: Int) {
    companion object {
        val None = FontSynthesis(0)
        val Weight = FontSynthesis(1)
        val Style = FontSynthesis(2)
        val All = FontSynthesis(3)
    }
}

@JvmInline
value class FontLoadingStrategy(val value: Int) {
    companion object {
        val Blocking = FontLoadingStrategy(0)
        val OptionalLocal = FontLoadingStrategy(1)
        val Async = FontLoadingStrategy(2)
    }
}

interface Font : fonts.FontSpec {
    val weight: FontWeight
    val style: FontStyle

    interface ResourceLoader {
        fun load(font: Font): Any
    }
}

/** A font from the app's res/font folder. */
data class ResourceFont(
    val resId: Int,
    override val weight: FontWeight = FontWeight.Normal,
    override val style: FontStyle = FontStyle.Normal,
) : Font

/**
 * loadingStrategy is ignored, because ResourceFont keeps no strategy; Compose's resource font
 * stores it.
 */
fun Font(
    resId: Int,
    weight: FontWeight = FontWeight.Normal,
    style: FontStyle = FontStyle.Normal,
    loadingStrategy: FontLoadingStrategy = FontLoadingStrategy.Blocking,
): Font = ResourceFont(resId, weight, style)

abstract class FontFamily internal constructor(val canLoadSynchronously: Boolean) : q1.e0_2() {
    interface Resolver : q1.r_2 {
        fun resolve(
            fontFamily: FontFamily? = null,
            fontWeight: FontWeight = FontWeight.Normal,
            fontStyle: FontStyle = FontStyle.Normal,
            fontSynthesis: FontSynthesis = FontSynthesis.All,
        ): androidx.compose.runtime.State<Any>
    }

    companion object {
        /**
         * Default here is a GenericFontFamily named sans-serif, so its toString matches
         * SansSerif's; in Compose, Default is a family of its own.
         */
        @JvmField val Default: SystemFontFamily = GenericFontFamily("sans-serif")
        @JvmField val SansSerif = GenericFontFamily("sans-serif")
        @JvmField val Serif = GenericFontFamily("serif")
        @JvmField val Monospace = GenericFontFamily("monospace")
        @JvmField val Cursive = GenericFontFamily("cursive")
    }
}

sealed class SystemFontFamily : FontFamily(true)

class GenericFontFamily internal constructor(val name: String) : SystemFontFamily() {
    override fun toString() = name
}

open class FontListFontFamily(val fonts: List<Font>) : FontFamily(false), List<Font> by fonts {
    override fun equals(other: Any?) = other is FontListFontFamily && other.fonts == fonts
    override fun hashCode() = fonts.hashCode()
}

fun FontFamily(fonts: List<Font>): FontFamily = FontFamilySpec(fonts)
fun FontFamily(vararg fonts: Font): FontFamily = FontFamilySpec(fonts.toList())

/** Resolves nothing: no font is loaded, a family resolves to its own description. */
class SimpleFontFamilyResolver(private val context: Context?) : FontFamily.Resolver {
    override fun resolve(fontFamily: FontFamily?, fontWeight: FontWeight, fontStyle: FontStyle, fontSynthesis: FontSynthesis) =
        androidx.compose.runtime.mutableStateOf<Any>(listOf(fontFamily, fontWeight, fontStyle))
}

fun createFontFamilyResolver(context: Context): FontFamily.Resolver = SimpleFontFamilyResolver(context)
