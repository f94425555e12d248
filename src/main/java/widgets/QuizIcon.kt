package widgets

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

/** The quiz icon (the day's quiz offers and badges). */
fun quizIcon(): ImageVector = namedIcon("Filled.Quiz")
