// Stand-in for Compose foundation's RoundedCornerShape factory under invented names
// (shapes.PlannerShapes, RoundedShapes, Shapes: rounded(dp)).
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object PlannerShapes {
    @JvmStatic fun rounded(size: Int): RoundedCornerShape = RoundedCornerShape(Dp(size.toFloat()))
}

object RoundedShapes {
    @JvmStatic fun rounded(size: Int): RoundedCornerShape = RoundedCornerShape(Dp(size.toFloat()))
}

object Shapes {
    @JvmStatic fun rounded(size: Int): RoundedCornerShape = RoundedCornerShape(Dp(size.toFloat()))
}
