/*
 * Runs once per frame of an animation that scrolls a list toward the item at index, sharing
 * progress with its caller through the Ref fields. While the item is not laid out, it scrolls by
 * the change in the animated value and stops when the list cannot consume it. After two or more
 * reanimations it jumps to within itemsToSkip of the target. Once isTargetReached holds, it snaps
 * to index and scrollOffset, clears loop and cancels the animation. If the item is laid out but
 * not reached, it throws ApiException carrying the item and the shared animation state.
 */
package app.scroll

import anim.AnimationScope
import anim.AnimationState
import fling.ScrollScope
import kotlin.jvm.internal.Ref
import list.ListScrollState
import motion.AnimationVector
import motion.IndexRange
import node.LayoutNode

class AnimateToLambda(
    private val scrollState: ListScrollState,
    private val index: Int,
    private val target: Float,
    private val prevValue: Ref.FloatRef,
    private val scrollScope: ScrollScope,
    private val loop: Ref.BooleanRef,
    private val forward: Boolean,
    private val bound: Float,
    private val reanimations: Ref.IntRef,
    private val scrollOffset: Int,
    private val animationState: Ref.ObjectRef<*>,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        @Suppress("UNCHECKED_CAST")
        val animateScope = value as AnimationScope<Float, AnimationVector>
        var found = scrollState.findItem(index)
        val state = scrollState.state

        if (found == null) {
            // Clamp the animated value to the target
            val current = animateScope.value
            // The value is clamped so the scroll never passes target: with target 300 and a frame
            // value of 320, 300 is used.
            val clamped = if (target > 0.0f) {
                if (current > target) target else current
            } else {
                if (current < target) target else current
            }
            // prevValue holds the total already scrolled, so with prevValue 250 the delta in the
            // example is 50.
            val delta = clamped - prevValue.element
            val consumed = scrollScope.scrollBy(delta)
            found = scrollState.findItem(index)
            if (found == null && !isTargetReached(forward, scrollState, index, scrollOffset)) {
                // Consuming less than requested, say 30 of 50, means the list hit an edge, so both
                // the animation and the caller's loop stop.
                if (delta != consumed) {
                    animateScope.cancel()
                    loop.element = false
                    return
                }
                prevValue.element += delta
                if (forward) {
                    if (animateScope.value > bound) {
                        animateScope.cancel()
                    }
                } else if (animateScope.value < -bound) {
                    animateScope.cancel()
                }
                val skip = scrollState.itemsToSkip
                if (forward) {
                    // After at least two reanimations, a target more than itemsToSkip items past
                    // the first visible item triggers a jump to index - skip. The jump also resets
                    // the position key and prefetch tracking and forces a remeasure.
                    if (reanimations.element >= 2) {
                        val firstVisible = state.layoutInfo.visibleItemsInfo.firstOrNull()
                        if (index - (firstVisible?.index ?: 0) > skip) {
                            // Jump closer to the target before animating on
                            val position = state.position
                            position.requestPosition(index - skip, 0)
                            position.lastKnownKey = null
                            val tracker = state.prefetchTracker
                            tracker.pending.clear()
                            tracker.range = IndexRange.EMPTY
                            tracker.lastIndex = -1
                            state.remeasurement?.let { (it as LayoutNode).forceRemeasure() }
                        }
                    }
                } else if (reanimations.element >= 2 && (state.layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: 0) - index > skip) {
                    val position = state.position
                    position.requestPosition(skip + index, 0)
                    position.lastKnownKey = null
                    val tracker = state.prefetchTracker
                    tracker.pending.clear()
                    tracker.range = IndexRange.EMPTY
                    tracker.lastIndex = -1
                    state.remeasurement?.let { (it as LayoutNode).forceRemeasure() }
                }
            }
        }
        if (isTargetReached(forward, scrollState, index, scrollOffset)) {
            val position = state.position
            position.requestPosition(index, scrollOffset)
            position.lastKnownKey = null
            val tracker = state.prefetchTracker
            tracker.pending.clear()
            tracker.range = IndexRange.EMPTY
            tracker.lastIndex = -1
            state.remeasurement?.let { (it as LayoutNode).forceRemeasure() }

            loop.element = false
            animateScope.cancel()
        } else if (found != null) {
            throw ApiException(found, animationState.element as AnimationState)
        }
    }
}
