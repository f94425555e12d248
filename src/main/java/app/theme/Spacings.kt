package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's spacing tokens: one scale (SpacingScale), under the several names the screens use. The
 * values are getters, so Java readers see SpacingScale's float fields under the same names.
 */
open class SpacingTokens : SpacingScale() {
    private fun dp(value: Float): Dp = value.dp

    // 4 dp
    val xs: Dp get() = dp(SpacingScale.extraSmall)
    val extraSmall: Dp get() = dp(SpacingScale.extraSmall)
    val spaceXs: Dp get() = dp(SpacingScale.extraSmall)

    // 8 dp: between items, chips, icons and their text.
    val sm: Dp get() = dp(SpacingScale.small)
    val small: Dp get() = dp(SpacingScale.small)
    val s: Dp get() = dp(SpacingScale.small)
    val Small: Dp @JvmName("getSmallToken") get() = dp(SpacingScale.small)
    val spaceSm: Dp get() = dp(SpacingScale.small)
    val gap: Dp get() = dp(SpacingScale.small)
    val item: Dp get() = dp(SpacingScale.small)
    val itemSpacing: Dp get() = dp(SpacingScale.small)
    val chipGap: Dp get() = dp(SpacingScale.small)
    val chipSpacing: Dp get() = dp(SpacingScale.small)
    val iconGap: Dp get() = dp(SpacingScale.small)
    val textGap: Dp get() = dp(SpacingScale.small)
    val barGap: Dp get() = dp(SpacingScale.small)
    val iconSpacing: Dp get() = dp(SpacingScale.small)

    // 12 dp: between rows and fields, inside small cards.
    val md: Dp get() = dp(SpacingScale.medium)
    val medium: Dp get() = dp(SpacingScale.medium)
    val m: Dp get() = dp(SpacingScale.medium)
    val Medium: Dp @JvmName("getMediumToken") get() = dp(SpacingScale.medium)
    val spaceMd: Dp get() = dp(SpacingScale.medium)
    val itemGap: Dp get() = dp(SpacingScale.medium)
    val rowGap: Dp get() = dp(SpacingScale.medium)
    val fieldGap: Dp get() = dp(SpacingScale.medium)
    val inset: Dp get() = dp(SpacingScale.medium)
    val spacing: Dp get() = dp(SpacingScale.medium)
    val rowPadding: Dp get() = dp(SpacingScale.medium)

    // 16 dp: inside cards.
    val lg: Dp get() = dp(SpacingScale.large)
    val large: Dp get() = dp(SpacingScale.large)
    val l: Dp get() = dp(SpacingScale.large)
    val Large: Dp @JvmName("getLargeToken") get() = dp(SpacingScale.large)
    val spaceLg: Dp get() = dp(SpacingScale.large)
    val cardPadding: Dp get() = dp(SpacingScale.large)
    val contentPadding: Dp get() = dp(SpacingScale.large)

    // 20 dp: the screen's edges.
    val screen: Dp get() = dp(SpacingScale.screen)
    val screenPadding: Dp get() = dp(SpacingScale.screen)
    val screenHorizontal: Dp get() = dp(SpacingScale.screen)
    val horizontalPadding: Dp get() = dp(SpacingScale.screen)
    val edge: Dp get() = dp(SpacingScale.screen)

    // 24 dp: between sections and blocks.
    val xl: Dp get() = dp(SpacingScale.extraLarge)
    val extraLarge: Dp get() = dp(SpacingScale.extraLarge)
    val section: Dp get() = dp(SpacingScale.extraLarge)
    val sectionGap: Dp get() = dp(SpacingScale.extraLarge)
    val sectionSpacing: Dp get() = dp(SpacingScale.extraLarge)
    val blockPadding: Dp get() = dp(SpacingScale.extraLarge)
    val bottomPadding: Dp get() = dp(SpacingScale.extraLarge)
    val bottomSpacing: Dp get() = dp(SpacingScale.extraLarge)
    val SectionGap: Dp @JvmName("getSectionGapToken") get() = dp(SpacingScale.extraLarge)

    // 48 dp
    val spaceXxxl: Dp get() = dp(SpacingScale.huge)
}

/** Spacing between and around the parts of a screen or sheet. */
object Spacing : SpacingTokens()

/** Spacing inside and between cards and bubbles. */
object CardSpacing : SpacingTokens()

/** Dimensions of screens and cards (the same scale). */
object Dimens : SpacingTokens()
