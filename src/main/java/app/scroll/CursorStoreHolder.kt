/*
 * Acts as a one-argument function whose behaviour depends on variant. Variant 0 searches the list
 * from action() for the argument and returns its index, for example 1 for needle b in [a, b, a],
 * or -1 if absent. Other variants cast the argument, call action and return Unit.
 */
package app.scroll

import geometry.Offset
import list.MemorySyncer
import scope.GestureScope

class CursorStoreHolder(private val action: () -> Any?, private val variant: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (variant) {
            0 -> {
                // Index of the first item equal to the needle, or -1
                val source = action() as MemorySyncer
                repeat(source.count()) { index ->
                    if (source.itemAt(index) == value) {
                        return index
                    }
                }
                return -1
            }
            1, 2, 3, 4 -> {
                value as Offset
                action()
            }
            5 -> {
                value as GestureScope
                action()
            }

            else -> {
                value as GestureScope
                action()
            }
        }
        return Unit
    }

}
