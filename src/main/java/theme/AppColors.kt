package theme

import androidx.compose.runtime.ProvidableCompositionLocal

/** The app theme's extended palette (app.theme.ExtendedColors) under the `theme` names. */
typealias AppColors = app.theme.ExtendedColors

typealias ThemeColors = app.theme.ExtendedColors

/** The palette's key under the name the agent screens use. */
val LocalAgentColors: ProvidableCompositionLocal<app.theme.ExtendedColors> get() = app.theme.LocalExtendedColors

/** The palette under the name the agent onboarding takes it by. */
typealias OnboardingStep = app.theme.ExtendedColors

/** The bounce of a tapped control (the copy button's scale). */
val BounceSpec: androidx.compose.animation.core.AnimationSpec<Float> =
    androidx.compose.animation.core.spring(dampingRatio = 0.5f, stiffness = 400f)
/** The palette under the name the review's empty card takes it by. */
typealias StudyColors = app.theme.ExtendedColors
