/*
 * Stores a coroutine context as a chain of pairs that grows to the left, and each operation walks
 * that chain. fold recurses into left first, so elements are visited oldest first. get and equals
 * loop iteratively from the rightmost element. minusKey rebuilds only the part of the chain above
 * the removed element.
 */
package kotlin.coroutines

import java.io.Serializable

/**
 * A left-nested list of [CoroutineContext.Element]s: [element] is the rightmost one, [left] holds the rest.
 */
class CombinedContext(
    private val element: CoroutineContext.Element,
    private val left: CoroutineContext,
) : CoroutineContext, Serializable {

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(left.fold(initial, operation), element)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }
        // Removing B's key from [A, B, C] rebuilds C on top of A. If no element matches, newLeft
        // is the same left and this instance is returned unchanged.
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            // An empty remainder collapses the pair to the lone element rather than wrapping
            // EmptyCoroutineContext.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft)
        }
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun equals(other: Any?): Boolean {
        // Counts the nesting depth; the innermost pair counts as two
        fun CombinedContext.size(): Int {
            var cur = this
            var size = 2
            while (true) {
                cur = cur.left as? CombinedContext ?: return size
                size++
            }
        }

        // True when every element of [context] is also found in this context
        fun CombinedContext.containsAll(context: CombinedContext): Boolean {
            var cur = context
            while (true) {
                if (this[cur.element.key] != cur.element) {
                    return false
                }
                val next = cur.left
                if (next is CombinedContext) {
                    cur = next
                } else {
                    next as CoroutineContext.Element
                    return this[next.key] == next
                }
            }
        }

        // Equal sizes, plus every element of this being found in other, mean both hold the same
        // elements in any order. hashCode sums the parts, so it agrees with this.
        return this === other || other is CombinedContext && other.size() == size() && other.containsAll(this)
    }

    override fun toString(): String = "[" +
        fold("") { acc, element ->
            val s = element.toString()
            if (acc.isEmpty()) s else "$acc, $s"
        } + "]"

}
