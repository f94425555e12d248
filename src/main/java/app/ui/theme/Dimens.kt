package app.ui.theme

/** The spacing tokens under the app.ui.theme name (the scale of app.theme.Spacing). */
object Dimens : app.theme.SpacingTokens()
