package theme

/** The spacing tokens under the name the `theme` screens use (the same scale as app.theme.Spacing). */
object Spacing : app.theme.SpacingTokens()
