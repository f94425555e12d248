// Stand-in for Compose foundation's RoundedCornerShape factory under an invented name
// (shape.PlannerShapes.rounded(dp)); RoundedShape is the shape type.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object PlannerShapes {
    @JvmStatic fun rounded(size: Int): RoundedCornerShape = RoundedCornerShape(Dp(size.toFloat()))
}

typealias RoundedShape = RoundedCornerShape
