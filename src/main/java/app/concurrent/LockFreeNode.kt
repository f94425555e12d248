package app.concurrent

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import merged.i_2

/**
 * Node of a lock-free doubly linked list. [remove] links a node's nearest live neighbours
 * to each other so that removed nodes are skipped.
 *
 * The links live in [_next] / [_prev], which the companion updaters look up by name.
 */
@Suppress("PropertyName")
internal abstract class LockFreeNode(prev: LockFreeNode?) {

    // Successor node, or the closed marker.
    @Volatile
    private var _next: Any? = null

    // Back-link to the predecessor.
    @Volatile
    private var _prev: Any? = prev

    companion object {
        /**
         * The updaters find fields by name when the companion initialises, so renaming _next or
         * _prev makes that fail at runtime.
         */
        private val NEXT_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeNode::class.java,
            Any::class.java,
            "_next"
        )
        private val PREV_UPDATER = AtomicReferenceFieldUpdater.newUpdater(
            LockFreeNode::class.java,
            Any::class.java,
            "_prev"
        )
    }

    /**
     * Successor [LockFreeNode], or `null` if there is none or the closed marker is seen.
     */
    internal fun nextNode(): LockFreeNode? {
        val n = NEXT_UPDATER[this]
        // The closed marker is not a node, so it becomes null before the cast.
        if (n === i_2.j_3) return null
        return n as LockFreeNode?
    }

    /** Whether this node has been logically removed. */
    internal abstract val isRemoved: Boolean

    /** Unlinks this node by joining its nearest live predecessor and successor. */
    internal fun remove() {
        // Nothing to unlink without a successor.
        if (nextNode() == null) return
        while (true) {
            var prevNode: LockFreeNode? = PREV_UPDATER.get(this) as LockFreeNode?
            while (prevNode != null && prevNode.isRemoved) {
                prevNode = PREV_UPDATER[prevNode] as LockFreeNode?
            }
            var nextNode = nextNode()!!
            while (nextNode.isRemoved) {
                // When every later node is removed, the walk stops at the last one instead of
                // running off the end.
                nextNode = nextNode.nextNode() ?: break
            }
            // Point the successor back at the live predecessor, unless its back-link was cleared.
            while (true) {
                val currentPrev = PREV_UPDATER[nextNode]
                val updatedPrev = if (currentPrev == null) null else prevNode
                // Retried because other threads may change the back-link between the read and the
                // swap.
                if (PREV_UPDATER.compareAndSet(nextNode, currentPrev, updatedPrev)) break
            }
            if (prevNode != null) NEXT_UPDATER.set(prevNode, nextNode)
            // Retries if either end was removed meanwhile, except a removed successor that has
            // nothing after it.
            if ((nextNode.isRemoved && nextNode.nextNode() != null) || (prevNode?.isRemoved == true)) continue
            return
        }
    }

    /** Drops the back-link to the predecessor. */
    internal fun clearPrev() {
        // An ordered write: other threads may see the null later than with a plain volatile write.
        PREV_UPDATER.lazySet(this, null)
    }
}
