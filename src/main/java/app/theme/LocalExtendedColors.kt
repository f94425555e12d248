package app.theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The extended palette of the current theme: the key AppTheme.Theme provides it under. */
val LocalExtendedColors: ProvidableCompositionLocal<ExtendedColors> get() = AppTheme.LocalColors

/** The same key under the name some screens use. */
val LocalAppColors: ProvidableCompositionLocal<ExtendedColors> get() = AppTheme.LocalColors

/** The extended palette under the name the teacher dialogs use. */
typealias ThemeColors = ExtendedColors
