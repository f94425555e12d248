package app.progress

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** A ring filled to [progress] (0..1) in [color], [size] wide with a [strokeWidth] line, [content] in its middle. */
@Composable
fun ProgressRing(progress: Float, size: Dp, strokeWidth: Dp, color: Color, content: @Composable BoxScope.() -> Unit) {
    Box(Modifier.size(size), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(progress = { progress }, modifier = Modifier.size(size), color = color, strokeWidth = strokeWidth)
        content()
    }
}
