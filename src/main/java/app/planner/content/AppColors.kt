package app.planner.content

/** The app theme's extended palette (app.theme.ExtendedColors) under this package's name. */
typealias AppColors = app.theme.ExtendedColors
