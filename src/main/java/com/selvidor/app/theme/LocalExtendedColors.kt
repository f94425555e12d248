package com.selvidor.app.theme

/** The app theme's extended palette key (app.theme.LocalExtendedColors) under the app's package. */
val LocalExtendedColors get() = app.theme.LocalExtendedColors
