/*
 * A one-argument callback whose kind picks one of three writes: it stores a Placeable in an array
 * slot, inserts a captured collection into the received list, or replaces a string in a StateList.
 */
package layout

import com.selvidor.app.feature.planner.PlannerComposables
import measure.Placeable
import snapshots.StateList

class CollectionUpdateLambda(
    private val target: Any?,
    private val index: Int,
    private val kind: Int
) : (Any?) -> Any? {
    /**
     * This constructor always selects kind 1, with the collection as the target to insert.
     */
    constructor(index: Int, collection: Collection<*>) : this(collection, index, 1)

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val placeable = value as Placeable
                val arr = target as Array<Placeable?>
                // The write goes to slot index + 1, so index 0 fills the array's second element.
                arr[index + 1] = placeable
                return Unit
            }
            1 -> {
                val list = value as List<*>
                PlannerComposables.checkNotNullParameter(list, "it")
                return (list as MutableList<Any?>).addAll(index, target as Collection<*>)
            }
            else -> {
                val str = value as String
                PlannerComposables.checkNotNullParameter(str, "it")
                (target as StateList<String>)[index] = str
                return Unit
            }
        }
    }
}
