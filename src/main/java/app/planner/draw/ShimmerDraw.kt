package app.planner.draw

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * The loading shimmer: a band of [highlight] over [base], centred at the [sweep] fraction of the
 * width (read at draw time, so the band moves without rebuilding this draw).
 */
class ShimmerDraw(
    private val highlight: Color,
    private val base: Color,
    private val sweep: State<Float>,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val width = scope.size.width
        val centre = width * sweep.value
        scope.drawRect(Brush.horizontalGradient(listOf(base, highlight, base), startX = centre - width / 2, endX = centre + width / 2))
    }
}
