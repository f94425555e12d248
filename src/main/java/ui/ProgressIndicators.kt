package ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Progress indicators with content. */
object ProgressIndicators {
    /** A ring [size] dp wide, filled to [progress] (0 to 1) in [color], with [content] in its centre. */
    @Composable
    fun ProgressRing(progress: Float, size: Int, strokeWidth: Int, color: Color, content: @Composable BoxScope.() -> Unit) {
        Box(Modifier.size(size.dp), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(size.dp), color = color, strokeWidth = strokeWidth.dp)
            content()
        }
    }
}
