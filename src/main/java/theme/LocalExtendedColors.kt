package theme

/** The app theme's extended palette key (app.theme.LocalExtendedColors) under the `theme` name. */
val LocalExtendedColors get() = app.theme.LocalExtendedColors
