package accent

import androidx.compose.ui.graphics.Color

/** An accent as the plan-step rows draw it: its solid colour, its container and the text on it. */
class StudyAiAccentColors(val solid: Color, val container: Color, val onContainer: Color)
