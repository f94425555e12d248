/*
 * Scrolls a lazy list to targetIndex and scrollOffset as a resumable suspend block. invoke builds
 * a fresh copy through create and runs invokeSuspend, a state machine that first checks whether
 * the target is already laid out. Otherwise it repeatedly animates scroll steps toward the target
 * until an ItemFoundException carries the item's offset, and then it animates the remaining
 * distance. Locals that must survive a suspension in animateScroll are copied into the saved
 * fields and refs before each call, and state records where to resume. A run that reaches the end
 * pins the scroll position to the target and clears the item tracker.
 */
package app.scroll

import animation.ScrollAnimState
import callbacks.Callback2
import com.selvidor.app.feature.planner.ResultUtils
import kotlin.jvm.internal.Ref
import layoutnode.LayoutNodeHandle
import lazylist.ListItemInfo
import lazylist.ListScrollState
import motion.Markers
import motion.MotionLambda
import results.VoidResult
import resumption.ResumeHandle
import scopes.ListScrollScope
import suspending.SuspendBlock
import suspension.SuspendMarker

/**
 * Arity 2 matches the scope and completion that invoke receives; the three constructor values are
 * the only state that create copies into a new instance.
 */
class ScrollOffsets(
    val targetIndex: Int,
    val scrollOffset: Int,
    val listState: ListScrollState,
    completion: ResumeHandle?
) : SuspendBlock(2, completion), Callback2 {

    /**
     * These refs and the saved floats carry the stepping locals across a suspension; they are
     * written just before each animateScroll call and read back in state 1.
     */
    var activeRef: Ref.BooleanRef? = null
    var stateRef: Ref.ObjectRef<ScrollAnimState>? = null
    var stepRef: Ref.IntRef? = null

    var savedThreshold: Float = 0f
    var savedStep: Float = 0f
    var savedMinimum: Float = 0f
    /**
     * 1 means forward and 0 means backward.
     */
    var savedDirection: Int = 0

    // 1 resumes after a scroll step, 2 after the final animation to the found item
    var state: Int = 0

    /**
     * Set by create to the ListScrollScope given to invoke, and written again before each
     * suspension so it is restored on resume.
     */
    var scope: Any? = null

    companion object {
        /**
         * Reports whether the first visible item has passed index and offset in the scroll
         * direction. Example: going forward with index 5 and offset 10, first visible index 5 at
         * scroll offset 12 gives true, while scroll offset 8 or first visible index 4 gives false.
         */
        @JvmStatic
        fun isOutOfRange(forward: Boolean, listState: ListScrollState, index: Int, offset: Int): Boolean {
            return if (forward) {
                listState.firstVisibleIndex() > index || listState.firstVisibleIndex() == index && listState.core.firstVisibleItemScrollOffset() > offset
            } else {
                listState.firstVisibleIndex() < index || listState.firstVisibleIndex() == index && listState.core.firstVisibleItemScrollOffset() < offset
            }
        }
    }

    /**
     * Each invoke gets a fresh instance with state 0, so the saved fields of one run never carry
     * into another.
     */
    override fun create(value: Any?, completion: ResumeHandle?): ResumeHandle {
        val block = ScrollOffsets(targetIndex, scrollOffset, listState, completion)
        block.scope = value
        return block
    }

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        // On resume after the final animation, a failure in the result is rethrown; otherwise
        // control goes straight to pinning the position.
        if (state == 2) {
            ResultUtils.unwrapFailure(result)
        } else {
            val listScope: ListScrollScope?
            var found: ItemFoundException? = null
            var forward = false
            var threshold = 0f
            var step = 0f
            var minimum = 0f
            lateinit var active: Ref.BooleanRef
            lateinit var animation: Ref.ObjectRef<ScrollAnimState>
            lateinit var steps: Ref.IntRef
            when (state) {
                0 -> {
                    ResultUtils.unwrapFailure(result)
                    // A negative targetIndex is then rejected with IllegalArgumentException before
                    // anything is animated.
                    listScope = scope as ListScrollScope?
                    require(targetIndex >= 0) { "Index should be non-negative ($targetIndex)" }
                    // ItemFoundException is used for control flow: throwing it with the offset of
                    // an item that is already laid out skips the stepping loop.
                    try {
                        val core = listState.core
                        // The three distances are converted with the list's density, so their
                        // pixel values depend on the screen.
                        threshold = core.density.toPx(ScrollDistances.THRESHOLD)
                        step = core.density.toPx(ScrollDistances.STEP)
                        minimum = core.density.toPx(ScrollDistances.MINIMUM)
                        active = Ref.BooleanRef()
                        active.element = true
                        animation = Ref.ObjectRef()
                        animation.element = ResultUtils.createAnimationState(0f, 30)
                        val visibleOffset = listState.visibleItemOffset(targetIndex)
                        // The target is already laid out: go straight to the final animation
                        if (visibleOffset != null) {
                            throw ItemFoundException(visibleOffset, animation.element)
                        }
                        forward = targetIndex > listState.firstVisibleIndex()
                        steps = Ref.IntRef()
                        // steps counts loop passes from 1 and is shared with ScrollStepHandler; it
                        // is incremented after every step, whether animateScroll returns directly
                        // or the run resumes here.
                        steps.element = 1
                    } catch (e: ItemFoundException) {
                        found = e
                    }
                }
                1 -> {
                    // Restores the locals that were saved before the suspension.
                    forward = savedDirection != 0
                    minimum = savedMinimum
                    step = savedStep
                    threshold = savedThreshold
                    steps = stepRef!!
                    animation = stateRef!!
                    active = activeRef!!
                    listScope = scope as ListScrollScope?
                    try {
                        // An ItemFoundException delivered as the resumed failure is caught, so the
                        // run moves on to the final animation.
                        ResultUtils.unwrapFailure(result)
                        steps.element++
                    } catch (e: ItemFoundException) {
                        found = e
                    }
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Runs only while the target has not been found; each pass estimates the distance,
            // picks a step size and animates that step.
            if (found == null) {
                try {
                    while (true) {
                        // active is passed to ScrollStepHandler; once it is false, the run returns
                        // without the final animation or pinning.
                        if (!active.element) {
                            return VoidResult.INSTANCE
                        }
                        val core = listState.core
                        // An empty list ends the run with no scrolling and no pinning.
                        if (core.layoutInfo().totalItemsCount() <= 0) {
                            return VoidResult.INSTANCE
                        }
                        val layoutInfo = core.layoutInfo()
                        val visibleItems = layoutInfo.visibleItemsInfo()
                        var totalSize = 0
                        for (position in 0 until visibleItems.size) {
                            totalSize += (visibleItems[position] as ListItemInfo).size
                        }
                        // Average visible item size plus spacing, using integer division: sizes
                        // 100, 120 and 110 with spacing 8 give 330 / 3 + 8 = 118.
                        val itemSize = layoutInfo.mainAxisItemSpacing() + totalSize / visibleItems.size
                        val indexDiff = targetIndex - listState.firstVisibleIndex()
                        // The requested offset is capped at one item size and keeps its sign, so
                        // scrollOffset -200 with itemSize 118 gives -118.
                        var cappedOffset = Math.min(Math.abs(scrollOffset), itemSize)
                        if (scrollOffset < 0) {
                            cappedOffset *= -1
                        }
                        // Estimated distance to the target, assuming average item sizes
                        val distance = (itemSize * indexDiff).toFloat() + cappedOffset - core.firstVisibleItemScrollOffset()
                        // Continuing the example with targetIndex 20, first visible index 5 and a
                        // first item scroll offset of 40, distance is 118 * 15 - 118 - 40 = 1612.
                        // A distance of at least threshold steps by threshold; a shorter one steps
                        // by the larger of its size and minimum. The sign always comes from
                        // forward, not from distance.
                        val delta: Float
                        if (!(Math.abs(distance) < threshold)) {
                            delta = if (forward) threshold else -threshold
                        } else {
                            val magnitude = Math.max(Math.abs(distance), minimum)
                            delta = if (forward) magnitude else -magnitude
                        }
                        val next = ResultUtils.copyAnimationState(animation.element)
                        animation.element = next
                        val previousValue = Ref.FloatRef()
                        val current = animation.element
                        // sequential is true when the copied state's velocity, converted to a
                        // vector, is nonzero.
                        val sequential = (current.converter.toVector.invoke(current.velocity) as Number).toFloat() != 0f
                        val stepHandler = ScrollStepHandler(listState, targetIndex, delta, previousValue, listScope, active, forward, step, steps, scrollOffset, animation)
                        // Everything needed to resume is saved before animateScroll, which may
                        // suspend and later re-enter invokeSuspend in state 1.
                        scope = listScope
                        activeRef = active
                        stateRef = animation
                        stepRef = steps
                        savedThreshold = threshold
                        savedStep = step
                        savedMinimum = minimum
                        savedDirection = if (forward) 1 else 0
                        state = 1
                        if (ResultUtils.animateScroll(next, delta, sequential, stepHandler, this) === suspended) {
                            return suspended
                        }
                        steps.element++
                    }
                } catch (e: ItemFoundException) {
                    found = e
                }
            }
            // found is non-null here, because the loop ends only by returning or by catching
            // ItemFoundException.
            val itemFound = found!!
            val snapState = ResultUtils.copyAnimationState(itemFound.previousAnimationState)
            // The final animation target is the item's offset plus scrollOffset: itemOffset 300
            // with scrollOffset -20 gives 280.0.
            val snapTarget = (itemFound.itemOffset + scrollOffset).toFloat()
            val snapPrevious = Ref.FloatRef()
            val snapSequential = (snapState.converter.toVector.invoke(snapState.velocity) as Number).toFloat() != 0f
            val snapHandler = MotionLambda(snapTarget, snapPrevious, listScope, 2)
            scope = listScope
            // The stepping refs are no longer needed and are dropped before the possible
            // suspension, and state 2 sends the resume to pinning.
            activeRef = null
            stateRef = null
            stepRef = null
            state = 2
            if (ResultUtils.animateScroll(snapState, snapTarget, snapSequential, snapHandler, this) === suspended) {
                return suspended
            }
        }
        // Pin the list to the requested position and reset the tracked items
        val core = listState.core
        val position = core.scrollPosition
        // The position is requested with targetIndex and scrollOffset themselves, not with the
        // offsets the animations reached.
        position.requestPosition(targetIndex, scrollOffset)
        position.pendingKey = null
        val tracker = core.itemTracker
        tracker.items.clear()
        tracker.marker = Markers.NONE
        tracker.lastIndex = -1
        val remeasurement = core.remeasurement
        // Without a remeasurement handle no remeasure is forced, but the position request still
        // stands.
        if (remeasurement != null) {
            (remeasurement as LayoutNodeHandle).forceRemeasure()
        }
        return VoidResult.INSTANCE
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Starts a fresh run with VoidResult.INSTANCE as the first result; if the run suspends,
        // COROUTINE_SUSPENDED is returned to the caller.
        return (create(p1 as ListScrollScope?, p2 as ResumeHandle?) as ScrollOffsets).invokeSuspend(VoidResult.INSTANCE)
    }
}
