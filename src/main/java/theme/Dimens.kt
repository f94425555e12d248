package theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing tokens under the `theme` names Dimens and Dimensions (the scale of app.theme.Spacing). */
object Dimens : app.theme.SpacingTokens()

object Dimensions : app.theme.SpacingTokens()

/** Single spacing values of the scale, as the planner sheets import them. */
val SpacingSmall: Dp = app.theme.SpacingScale.small.dp
val SpacingMedium: Dp = app.theme.SpacingScale.medium.dp
val SpacingLarge: Dp = app.theme.SpacingScale.large.dp
val SpacingScreen: Dp = app.theme.SpacingScale.screen.dp
