package com.selvidor.app.feature.planner

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The app theme's names as the planner feature's files use them unqualified. */
typealias ExtendedColors = app.theme.ExtendedColors

val LocalExtendedColors get() = app.theme.LocalExtendedColors

/** The planner's spacing values (the app's spacing scale). */
object StudyDimens {
    val SpacingMedium: Dp = app.theme.SpacingScale.medium.dp
}
