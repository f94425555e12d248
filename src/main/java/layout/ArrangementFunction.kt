/*
 * Adapts an arrangement callback taking total size, child sizes, direction, density and output
 * positions into a call on the owner's arrange, reordering the arguments.
 */
package layout

import unit.Density
import app.range.LayoutDirection

class ArrangementFunction(
    private val owner: SystemClock2,
    private val kind: Int
) : (Int, IntArray, LayoutDirection, Density, IntArray) -> Unit {
    override fun invoke(total: Int, size: IntArray, direction: LayoutDirection, density: Density, outPosition: IntArray) {
        owner.arrange(total, density, direction, size, outPosition)
    }
}
