package status

import androidx.compose.ui.graphics.Color

/** The colours of a step's outcome: done and failed. */
class StudyAiStatusColors(val success: Color, val danger: Color)
