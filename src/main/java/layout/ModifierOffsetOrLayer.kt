/*
 * A modifier callback selected by kind. Kind 5 converts the captured float into a packed offset
 * whose x is that value converted to an int and whose y is 0. Any kind other than 0 and 5 sets a
 * graphics layer's alpha to the captured float.
 */
package layout

import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.PlannerComponents
import graphics.GraphicsLayerScope
import kotlin.jvm.internal.IntPairs
import unit.Density
import app.range.PackedRange

class ModifierOffsetOrLayer(
    private val value: Float,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        when (kind) {
            0 -> {
                // This variant accepts no receiver and always fails.
                if (receiver != null) throw ClassCastException()
                PlannerComposables.checkNotNullParameter(null, "\$this\$\$receiver")
                throw NullPointerException()
            }
            5 -> {
                PlannerComposables.checkNotNullParameter(receiver as Density, "\$this\$offset")
                // The float passes through roundFloatToIntSafe before packing, and 0 fills the
                // second half of the pair, so only the x part varies.
                return PackedRange(IntPairs.pack(PlannerComponents.roundFloatToIntSafe(value), 0))
            }
            else -> {
                // Every kind other than 0 and 5 reaches this branch, which makes alpha the default
                // behaviour.
                val graphicsLayerScope = receiver as GraphicsLayerScope
                PlannerComposables.checkNotNullParameter(graphicsLayerScope, "\$this\$graphicsLayer")
                graphicsLayerScope.alpha = value
                return Unit
            }
        }
    }
}
