package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Size of the chat composer's send/stop button. */
val ComposerButtonSize = 44.dp

/** Sizes shared by small controls. */
object Dimens {
    /** A square control such as the answer-language toggle. */
    val controlSize = 36.dp
}

/** Mirrors the content horizontally under a right-to-left layout (an arrow that points "forward"). */
@Composable
fun Modifier.mirrorForRtl(): Modifier =
    if (LocalLayoutDirection.current == LayoutDirection.Rtl) scale(-1f, 1f) else this
