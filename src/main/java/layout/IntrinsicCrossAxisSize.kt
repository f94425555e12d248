/*
 * Gives intrinsic cross-axis sizes from a precomputed array indexed by child position; it ignores
 * both the measurable and the main-axis size.
 */
package layout

import com.selvidor.app.feature.planner.PlannerComposables
import measure.IntrinsicMeasurable

class IntrinsicCrossAxisSize(
    private val sizes: IntArray,
    private val kind: Int
) : (IntrinsicMeasurable, Int, Int) -> Int {
    override fun invoke(intrinsicMeasurable: IntrinsicMeasurable, index: Int, mainAxisSize: Int): Int {
        PlannerComposables.checkNotNullParameter(intrinsicMeasurable, "\$this\$intrinsicCrossAxisSize")
        return sizes[index]
    }
}
