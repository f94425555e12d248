/*
 * Places one captured Placeable either at a fixed x, y (kind 0) or centred in an x-by-y area (kind
 * 1). The kind is chosen by which public constructor is called.
 */
package layout

import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.PlannerComponents
import measure.Placeable
import measure.PlacementScope

class PlaceAlignedLambda private constructor(
    private val kind: Int,
    private val x: Int,
    private val item: Placeable,
    private val y: Int
) : (PlacementScope) -> Unit {
    /**
     * Argument order selects the kind: (Int, Placeable, Int) gives centring, and (Placeable, Int,
     * Int) gives a fixed position.
     */
    constructor(x: Int, item: Placeable, y: Int) : this(1, x, item, y)

    constructor(item: Placeable, x: Int, y: Int) : this(0, x, item, y)

    override fun invoke(placementScope: PlacementScope) {
        if (kind == 0) {
            PlannerComposables.checkNotNullParameter(placementScope, "\$this\$layout")
            PlacementScope.place(item, x, y, 0.0f)
            return
        }
        // For an area 100 wide and an item 40 wide, x is (100 - 40) / 2 = 30. An item wider than
        // the area gets a negative offset.
        PlannerComposables.checkNotNullParameter(placementScope, "\$this\$layout")
        // Centres the item within an area of x by y.
        PlacementScope.place(
            item,
            PlannerComponents.roundFloatToIntSafe(((x - item.width).toFloat() / 2.0f)),
            PlannerComponents.roundFloatToIntSafe(((y - item.height).toFloat() / 2.0f)),
            0.0f
        )
    }
}
