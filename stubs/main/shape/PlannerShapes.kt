// Stand-in for Compose foundation's RoundedCornerShape factory under an invented name
// (shape.PlannerShapes.rounded(dp), pill() = 50% corners); RoundedShape is the shape type.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp

object PlannerShapes {
    @JvmStatic fun rounded(size: Int): RoundedCornerShape = RoundedCornerShape(Dp(size.toFloat()))

    /** A pill: fully rounded ends (RoundedCornerShape(50%)). */
    @JvmStatic fun pill(): RoundedCornerShape = RoundedCornerShape(50)
}

typealias RoundedShape = RoundedCornerShape
