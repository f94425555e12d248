/*
 * Implements two three-argument lambdas, chosen by type. Type 0 is built with a TextStyle and
 * minimum and maximum line counts, and it returns a Modifier. Inside its own replaceable group, it
 * measures one and two lines of sample text with TextSizeMeasurer, keeps each result in the
 * composer's slot table keyed on its inputs, and turns the line counts into a heightIn bound. Type
 * 1 draws a PlanProgress item by forwarding to PlannerComposables.PlanProgressItem, and skips that
 * call when the composer allows. The constructors decide what index, value and data mean for each
 * type.
 */
package app.planner.compose

import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import checks.LineChecks
import com.selvidor.app.feature.planner.PlannerComposables
import kotlin.jvm.internal.Lambda
import app.planner.model.PlanProgress
import styling.StyleDefaults

/**
 * Consolidated lambda implementation for Compose/UI type contracts.
 */
@OptIn(InternalComposeApi::class)
class ItemModifierLambda private constructor(
    val type: Int,
    val index: Int,
    val value: Int,
    val data: Any
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Type 0: index is the minimum line count and value the maximum, and the TextStyle is stored
     * as data.
     */
    constructor(index: Int, value: Int, style: TextStyle) : this(0, index, value, style)
    /**
     * Type 1: data holds the PlanProgress, index is passed through to the item, and value carries
     * change bits that invoke shifts and masks.
     */
    constructor(progress: PlanProgress, index: Int, value: Int) : this(1, index, value, progress)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (type) {
        0 -> {
            p1 as Modifier
            val composer = p2 as Composer
            (p3 as Number).toInt()
            composer.startReplaceableGroup(408240218)
            // index is the minimum and value the maximum number of lines
            LineChecks.validateMinMaxLines(index, value)
            var minHeight: Modifier = Modifier
            // With one minimum line and no maximum there is nothing to bound, so the group opened
            // above is closed here and a plain Modifier is returned without measuring. The other
            // path closes that group at the end of the else block.
            if (index == 1 && value == Int.MAX_VALUE) {
                composer.endReplaceableGroup()
            } else {
                val density = composer.consume(LocalDensity)
                val resolver = composer.consume(LocalFontFamilyResolver)
                val direction = composer.consume(LocalLayoutDirection)
                val style = data as TextStyle

                composer.startReplaceableGroup(511388516)
                // Uses or rather than || so that both changed calls always run. Each call consumes
                // a slot, and skipping one would shift the slots read in later compositions.
                val styleChanged = composer.changed(style) or composer.changed(direction)
                var resolvedStyle = composer.rememberedValue()
                // The default style is resolved again only when the style or the layout direction
                // changed, or when the slot has never been filled.
                if (styleChanged || resolvedStyle === Composer.Empty) {
                    resolvedStyle = StyleDefaults.resolveDefaults(style, direction)
                    composer.updateRememberedValue(resolvedStyle)
                }
                composer.endReplaceableGroup()
                val defaultStyle = resolvedStyle as TextStyle

                composer.startReplaceableGroup(511388516)
                val fontChanged = composer.changed(resolver) or composer.changed(defaultStyle)
                var typeface = composer.rememberedValue()
                if (fontChanged || typeface === Composer.Empty) {
                    // A missing weight, style or synthesis falls back to Normal, Normal or All
                    // before resolving. The result is a State whose value is used as a measuring
                    // key below.
                    typeface = resolver.resolve(
                        defaultStyle.fontFamily,
                        defaultStyle.fontWeight ?: FontWeight.Normal,
                        defaultStyle.fontStyle ?: FontStyle.Normal,
                        defaultStyle.fontSynthesis ?: FontSynthesis.All
                    )
                    composer.updateRememberedValue(typeface)
                }
                composer.endReplaceableGroup()
                val typefaceState = typeface as State<*>

                composer.startReplaceableGroup(-568225417)
                // Reading the typeface state's value here makes its current value one of the keys,
                // so a new typeface value forces the height to be measured again.
                val singleLineKeys = arrayOf(density, resolver, style, direction, typefaceState.value)
                var singleLineChanged = false
                for (key in singleLineKeys) {
                    singleLineChanged = singleLineChanged or composer.changed(key)
                }
                var singleLine = composer.rememberedValue()
                if (singleLineChanged || singleLine === Composer.Empty) {
                    // Measures ten H characters limited to one line; the height gives the pixel
                    // height of a single line in this style.
                    singleLine = TextSizeMeasurer.measureTextSize(defaultStyle, density, resolver, TextSizeMeasurer.sampleText, 1).height
                    composer.updateRememberedValue(singleLine)
                }
                composer.endReplaceableGroup()
                val singleLineHeight = (singleLine as Number).toInt()

                val doubleLineKeys = arrayOf(density, resolver, style, direction, typefaceState.value)
                composer.startReplaceableGroup(-568225417)
                var doubleLineChanged = false
                for (key in doubleLineKeys) {
                    doubleLineChanged = doubleLineChanged or composer.changed(key)
                }
                var doubleLine = composer.rememberedValue()
                if (doubleLineChanged || doubleLine === Composer.Empty) {
                    val sample = TextSizeMeasurer.sampleText
                    // Measures the same sample on two lines joined by a newline, so subtracting
                    // the single-line height gives the height that each extra line adds.
                    doubleLine = TextSizeMeasurer.measureTextSize(defaultStyle, density, resolver, sample + "\n" + sample, 2).height
                    composer.updateRememberedValue(doubleLine)
                }
                composer.endReplaceableGroup()

                val lineHeight = (doubleLine as Number).toInt() - singleLineHeight

                // With that example, a minimum of 3 lines gives (3 - 1) * 26 + 20 = 72 px, while a
                // minimum of 1 leaves the lower bound unset. The maximum uses the same formula and
                // stays unset when value is Int.MAX_VALUE.
                val lineHeightPx: Int? = if (index == 1) null else (index - 1) * lineHeight + singleLineHeight
                val maxLineHeightPx: Int? = if (value == Int.MAX_VALUE) null else (value - 1) * lineHeight + singleLineHeight

                // Converts the pixel bounds to Dp with the current density. An unset bound becomes
                // Dp.Unspecified, which heightIn treats as no limit on that side.
                minHeight = minHeight.heightIn(
                    lineHeightPx?.let { with(density) { it.toDp() } } ?: Dp.Unspecified,
                    maxLineHeightPx?.let { with(density) { it.toDp() } } ?: Dp.Unspecified
                )
                composer.endReplaceableGroup()
            }
            minHeight
        }
        else -> {
            p1 as LazyItemScope
            val composer = p2 as Composer
            val changed = (p3 as Number).toInt()
            // When the masked caller change bits equal 16 and the composer is skipping, the item
            // is not recomposed and the composer jumps to the end of its group.
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Shifts the change bits held in value right by three and keeps two masked ranges
                // of them, which form the changed argument for PlanProgressItem.
                val flags = value shr 3
                PlannerComposables.PlanProgressItem(data as PlanProgress, index, composer, (flags and 0x70) or (flags and 0xe))
            }
            Unit
        }
    }
}
