/*
 * Places one measured child relative to the layout, taking its x and y from the arrangement type
 * and from whether spacing equals NaN under Dp.areEqual.
 */
package layout

import measure.Arrangement
import measure.Placeable
import measure.PlacementScope
import measure.VerticalArrangement
import app.range.Dp

class PlacementLambda(
    private val arrangement: Arrangement,
    private val spacing: Float,
    private val leftOffset: Int,
    private val topOffset: Int,
    private val leftInset: Int,
    private val measured: Placeable,
    private val totalHeight: Int
) : (Any?) -> Any? {
    override fun invoke(placementScope: Any?): Any? {
        placementScope as PlacementScope
        val isHorizontal = arrangement is VerticalArrangement
        // When the arrangement is not vertical, a set spacing puts x at leftOffset. A NaN spacing
        // places the child's end at topOffset minus leftInset, so 200 - 10 - 50 gives 140.
        val x = if (isHorizontal) 0
        else if (!Dp.areEqual(spacing, Float.NaN)) leftOffset
        else (topOffset - leftInset - measured.width)
        // y mirrors the x rule, using totalHeight and the child's height.
        val y = if (isHorizontal) {
            if (Dp.areEqual(spacing, Float.NaN)) {
                (totalHeight - leftInset - measured.height)
            } else {
                leftOffset
            }
        } else 0
        PlacementScope.placeRelative(placementScope, measured, x, y)
        return Unit
    }
}
