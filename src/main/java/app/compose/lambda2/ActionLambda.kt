/*
 * Bundles many small zero-argument actions into one function object, where `kind` picks the body
 * and `receiver` and `argument` are cast to whatever that body needs. `invoke` dispatches on kind.
 * Kinds 1 and 2 compute and return a value directly. Kinds 4 and 7 go through `handleAction` and
 * yield true, and kinds 5 and 6 go through `computePosition` and are wrapped in a Point. Every
 * other kind runs `runAction` for its side effects and returns the unit instance. Some bodies hand
 * their result back by filling a `Ref.ObjectRef` that the caller reads after the call. The casts
 * are unchecked, so a kind built with mismatched receiver or argument types throws
 * ClassCastException only when invoked.
 */
package app.compose.lambda2

import activity.Launcher
import android.content.Context
import androidx.compose.material3.d5_2
import androidx.compose.material3.g4_2
import androidx.compose.material3.j6_2
import androidx.compose.material3.p0_2
import androidx.compose.material3.p1_2
import androidx.compose.material3.y3_2
import androidx.compose.material3.y4_2
import androidx.compose.material3.z3_2
import androidx.navigation.compose.l_2
import app.annotation.AnnotationViewModel
import annotations.AnnotationViewModelCoroutine
import app.auth3.AuthViewModel
import app.auth3.SignInCoroutine
import app.challenge.ChallengeFilter
import collections.EmptyItems
import collections.ListHelpers
import com.selvidor.app.feature.planner.PlannerComposables
import coroutines.Builders
import coroutines.Scope
import app.diagram.GenerationViewModel
import app.diagram.SaveStyleCoroutine
import app.diagram.StyleViewModel
import app.diagram.SummaryStyleUiState
import drawing.DrawCallbackNode
import drawing.DrawParameters
import events.PlannerEvent
import focus.ChildActions
import focus.FocusNode
import functions.Func0
import functions.Func1
import functions.Func2
import geometry.Area
import geometry.Point
import graphics.DrawSurface
import input.ActionInfo
import input.FieldValue
import input.RangeValue
import items.SelectedItem
import iterables.IterableHelpers
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import lang.UnitValue
import layout.ContainerLocal
import app.library.ui.DocumentTypes
import app.library.ui.UploadViewModel
import app.planner.model.LibraryDocument
import app.planner.model.SummaryStyle
import modifier.Node
import navigation.NavigatorBase
import navigation.StackEntry
import node.Coordinator
import node.Delegating
import node.DrawCoordinator
import node.LookaheadPass
import node.MeasurePass
import node.Owner
import node.PointerNode
import app.planner.ui.DeleteSelection
import app.planner.ui.PlannerViewModel
import app.planner.ui.WorkspaceSelection
import ranges.FloatingSpan
import ranges.IntSpan
import relocation.CoordinatesOwner
import scroll.PageHolder
import scroll.ScrollPosition
import scroll.ScrollPositionImpl
import selection.FieldSelectionManager
import selection.SelectionManager
import semantics.PointerState
import state.MutableBox
import state.ReadableBox
import state.ScopeImpl
import support.Extensions
import text.FieldState
import text.Handle
import text.TextHelpers
import textlayout.SelectionRange
import vector.NodeStack

// One class for many small lambdas; kind selects the body.
class ActionLambda(
    val kind: Int,
    val receiver: Any?,
    val argument: Any?
) : Lambda<Any?>(0), Func0 {

    /**
     * Fixes kind 14 with the ref as receiver and the owner as argument. After invoke, the ref
     * holds the PointerState collected from the owner's node chain.
     */
    constructor(owner: Owner, ref: Ref.ObjectRef<Any?>) : this(14, ref, owner)

    override fun invoke(): Any? {
        val unit = UnitValue.INSTANCE
        val argument = this.argument
        val receiver = this.receiver
        return when (kind) {
            1 -> {
                // The receiver is itself a Func0, so the scroll position is read fresh on each
                // invocation rather than captured once.
                val position = (receiver as Func0).invoke() as ScrollPosition
                val holder = argument as PageHolder
                val offset: Float
                val page: Float
                // When settled, the result is the position's offset plus 1. Otherwise it is the
                // current page plus pageOffset divided by 100000. For example, page 3 with
                // pageOffset 25000 gives 3 + 0.25 = 3.25.
                if (holder.state.isSettled()) {
                    offset = (position as ScrollPositionImpl).offset().toFloat()
                    page = 1.0f
                } else {
                    val state = holder.state
                    page = state.currentPage().toFloat()
                    offset = state.pageOffset() / 100000.0f
                }
                offset + page
            }
            2 -> {
                // Kind 2 returns the receiver area when one was given. Otherwise it builds an area
                // from Point.ZERO with the coordinates' size, or returns null when no coordinates
                // are available yet.
                var area = receiver as Area?
                if (area == null) {
                    val coordinates = (argument as CoordinatesOwner).coordinates()
                    area = if (coordinates != null) {
                        val size = TextHelpers.toSize(coordinates.size())
                        merged.i_2.x(Point.ZERO, size)
                    } else {
                        null
                    }
                }
                area
            }
            // Kinds 4 and 7 share `handleAction`, whose else branch is the kind 7 body.
            4 -> handleAction()
            // Kinds 5 and 6 share `computePosition`. Kind 5 uses the SelectionManager branch and
            // kind 6 the FieldSelectionManager branch, and the packed Long is wrapped in a Point.
            5 -> Point(computePosition())
            6 -> Point(computePosition())
            7 -> handleAction()
            else -> {
                runAction()
                unit
            }
        }
    }

    fun runAction() {
        // `i` is the index for the second child loop of kinds 15 and 16 and must start at 0.
        var i = 0
        val argument = this.argument
        val receiver = this.receiver
        when (kind) {
            // Kind 0 stores the ContainerLocal.KEY value seen by the node into the ref.
            // DisposableModifierNode.onAttach reads that ref right after observeReads runs this
            // body.
            0 -> (receiver as Ref.ObjectRef<Any?>).element =
                PlannerComposables.currentValueOf(argument as DisposableModifierNode, ContainerLocal.KEY)
            3 -> {
                val value = receiver as FieldValue
                val selection = value.selection
                val state = argument as MutableBox<Any?>
                // Kind 3 returns early without writing when both selection and composition equal
                // what the box already holds. This keeps the box from being rewritten with an
                // equal value.
                if (SelectionRange.same(selection, (state.value as FieldValue).selection)) {
                    val composition = (state.value as FieldValue).composition
                    if (value.composition == composition) {
                        return
                    }
                }
                state.value = value
            }
            8 -> {
                // Kind 8 runs the optional callback only while the receiver's boolean is false. A
                // null argument makes this a no-op.
                if (!((receiver as g4_2).b.value as Boolean)) {
                    (argument as Func0?)?.invoke()
                }
            }
            9 -> {
                val sheetState = receiver as d5_2
                val holder = argument as p0_2
                // Kind 9 does nothing when the receiver is already the holder's `a`. Otherwise it
                // removes the matching entries from `b` and asks the scope's owner to invalidate
                // that scope, skipping the invalidation when there is no scope or no owner.
                if (sheetState != holder.a) {
                    ListHelpers.removeAll(holder.b, y4_2(sheetState, 1))
                    val scope = holder.c
                    if (scope != null) {
                        val scopeImpl = scope as ScopeImpl
                        val owner = scopeImpl.owner
                        owner?.invalidate(scopeImpl, null)
                    }
                }
            }
            10 -> j6_2.a(receiver as j6_2, argument)
            // Kind 11 forwards the draw parameters to the node's own callback.
            11 -> (receiver as DrawCallbackNode).callback.invoke(argument as DrawParameters)
            // Kind 12 hands the focus node's properties back through the ref.
            12 -> (receiver as Ref.ObjectRef<Any?>).element = (argument as FocusNode).properties()
            14 -> {
                val chain = (argument as Owner).chain
                val ref = receiver as Ref.ObjectRef<Any?>
                // Visits every node of kind 8, delegates included, and collects their properties into one config.
                if ((chain.aggregateKinds() and 8) != 0) {
                    // The aggregate check above skips the whole walk when no node in the chain
                    // carries bit 8. The outer loop follows nextNode from the head to the end.
                    var node = chain.head as Node?
                    while (node != null) {
                        if ((node.kindSet and 8) != 0) {
                            var current: Node? = node
                            var stack: NodeStack<Node?>? = null
                            while (current != null) {
                                if (current is PointerNode) {
                                    if (current.mergesDescendants()) {
                                        // A node that merges descendants replaces `ref.element`
                                        // with a fresh PointerState. Nodes visited afterwards then
                                        // apply their properties onto the new state instead of the
                                        // previous one.
                                        val state = PointerState()
                                        ref.element = state
                                        state.isMergingDescendants = true
                                    }
                                    // This cast and the one in `applyProperties` need
                                    // `ref.element` to already hold a PointerState, either placed
                                    // by the caller or by a merging node visited earlier.
                                    if (current.clearsSemantics()) {
                                        (ref.element as PointerState).isClearing = true
                                    }
                                    current.applyProperties(ref.element as PointerState)
                                } else if ((current.kindSet and 8) != 0 && current is Delegating) {
                                    // Scans the delegate list of a delegating node. The first
                                    // delegate with bit 8 becomes `current` directly, so a single
                                    // match descends without any stack. From the second match on,
                                    // a stack of initial capacity 16 is created lazily, and both
                                    // the pending current and each further match are pushed. For
                                    // delegates A(8), B(0), C(8): A becomes current, then C pushes
                                    // A and C and clears current.
                                    var child = current.delegate
                                    var count = 0
                                    while (child != null) {
                                        if ((child.kindSet and 8) != 0) {
                                            if (++count == 1) {
                                                current = child
                                            } else {
                                                if (stack == null) {
                                                    stack = NodeStack(arrayOfNulls<Node>(16))
                                                }
                                                if (current != null) {
                                                    stack.add(current)
                                                    current = null
                                                }
                                                stack.add(child)
                                            }
                                        }
                                        child = child.nextDelegate
                                    }
                                    // With exactly one match, the walk continues at that delegate.
                                    // With none or several, the next node comes from the stack,
                                    // and the inner loop ends once that pop yields null.
                                    if (count == 1) continue
                                }
                                current = PlannerComposables.pop(stack)
                            }
                        }
                        node = node.nextNode
                    }
                }
            }
            15 -> {
                val pass = receiver as LookaheadPass
                val state = pass.layoutState
                // Kind 15 is the lookahead placement pass. Each child first saves its placeOrder
                // into previousOrder and is reset to Int.MAX_VALUE, and a placeState of 2 becomes
                // 3, before the children are placed.
                state.lookaheadChildOrder = 0
                val children = state.node.children()
                val size = children.size
                if (size > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        // The `!!` requires every child to have a lookahead pass. A child without
                        // one throws NullPointerException here.
                        val child = (content[index] as Owner).layoutState.lookaheadPass!!
                        child.previousOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.placeState == 2) {
                            child.placeState = 3
                        }
                    } while (++index < size)
                }
                pass.visitChildren(ChildActions.BEFORE_LOOKAHEAD_PLACEMENT)
                (argument as Coordinator).measureResult().placeChildren()
                val placed = pass.layoutState.node.children()
                val placedSize = placed.size
                if (placedSize > 0) {
                    val content = placed.content
                    do {
                        val child = (content[i] as Owner).layoutState.lookaheadPass!!
                        val previous = child.previousOrder
                        val order = child.placeOrder
                        // A child is marked unplaced only if it still holds Int.MAX_VALUE after
                        // placeChildren and its order changed. For example, previousOrder 2 with
                        // placeOrder still Int.MAX_VALUE gets marked. A child that was already at
                        // Int.MAX_VALUE before and still is compares equal and is not marked
                        // again.
                        if (previous != order && order == Int.MAX_VALUE) {
                            child.markUnplaced()
                        }
                    } while (++i < placedSize)
                }
                pass.visitChildren(ChildActions.AFTER_LOOKAHEAD_PLACEMENT)
            }
            16 -> {
                val pass = receiver as MeasurePass
                val state = pass.layoutState
                // Kind 16 repeats the same reset, place and compare sequence for the main measure
                // pass.
                state.childOrder = 0
                val children = state.node.children()
                val size = children.size
                if (size > 0) {
                    val content = children.content
                    var index = 0
                    do {
                        val child = (content[index] as Owner).layoutState.measurePass
                        child.previousOrder = child.placeOrder
                        child.placeOrder = Int.MAX_VALUE
                        if (child.placeState == 2) {
                            child.placeState = 3
                        }
                    } while (++index < size)
                }
                pass.visitChildren(ChildActions.BEFORE_PLACEMENT)
                (argument as Owner).innerCoordinator().measureResult().placeChildren()
                val node = pass.layoutState.node
                val placed = node.children()
                val placedSize = placed.size
                if (placedSize > 0) {
                    val content = placed.content
                    do {
                        val child = content[i] as Owner
                        // Any change of order, including a move from 0 to 1 between two placed
                        // children, invalidates the parent's layers and drawing. Only a child left
                        // at Int.MAX_VALUE is additionally marked unplaced.
                        if (child.layoutState.measurePass.previousOrder != child.placeOrder()) {
                            node.invalidateLayers()
                            node.invalidateDrawing()
                            if (child.placeOrder() == Int.MAX_VALUE) {
                                child.layoutState.measurePass.markUnplaced()
                            }
                        }
                    } while (++i < placedSize)
                }
                pass.visitChildren(ChildActions.AFTER_PLACEMENT)
            }
            17 -> {
                val coordinator = receiver as DrawCoordinator
                val surface = argument as DrawSurface
                val paint = DrawCoordinator.DEFAULT_PAINT
                // Kind 17 draws the coordinator onto the given surface.
                coordinator.draw(surface)
            }
            18 -> {
                val navigator: NavigatorBase = receiver as l_2
                val entry = argument as StackEntry
                // Kind 18 pops the given entry from the navigator's state, passing false for the
                // flag.
                navigator.state().pop(entry, false)
            }
            19 -> {
                val viewModel = receiver as AuthViewModel
                val context = argument as Context
                val signingIn = viewModel.isSigningIn
                // Kind 19 does nothing while a sign-in is already running. The flag is set to true
                // before launch, so a second call made before the coroutine starts cannot launch a
                // second sign-in. Any earlier failure is cleared first.
                if (!(signingIn.value as Boolean)) {
                    viewModel.failure.set(null)
                    signingIn.set(true)
                    Builders.launch(
                        Extensions.scopeOf(viewModel),
                        null,
                        0,
                        SignInCoroutine(viewModel, context, null),
                        3
                    )
                }
            }
            // Kind 20 forwards the filter to the receiver function.
            20 -> (receiver as Func1).invoke(argument as ChallengeFilter)
            21 -> {
                val annotationViewModel = receiver as AnnotationViewModel
                val project = annotationViewModel.project
                // Kind 21 needs a project. It collects the key of every selected item from the
                // values of the selection map and launches only when at least one key exists.
                // Before launching, it resets results to EmptyItems and clears the error. For
                // example, two selected items give two keys and one launch.
                if (project != null) {
                    val items = IterableHelpers.toArrayList(
                        (annotationViewModel.selection.value as Map<*, *>).values as Iterable<*>
                    )
                    val capacity = IterableHelpers.sizeOf(items)
                    val keys = ArrayList<Any?>(capacity)
                    for (item in items as ArrayList<SelectedItem>) {
                        keys.add(item.key)
                    }
                    if (!keys.isEmpty()) {
                        annotationViewModel.results.set(EmptyItems.INSTANCE)
                        annotationViewModel.error.set(null)
                        Builders.launch(
                            Extensions.scopeOf(annotationViewModel),
                            null,
                            0,
                            AnnotationViewModelCoroutine(keys, annotationViewModel, project, null),
                            3
                        )
                    }
                }
                (argument as MutableBox<Any?>).value = false
            }
            22 -> {
                (argument as MutableBox<Any?>).value = null
                (receiver as Launcher).launch(DocumentTypes.DEFAULT)
            }
            // Kind 23 stores the receiver document in the box.
            23 -> (argument as MutableBox<Any?>).value = receiver as LibraryDocument
            24 -> {
                (receiver as UploadViewModel).clear()
                (argument as PlannerViewModel).reload(true)
            }
            25 -> {
                val holder = argument as MutableBox<Any?>
                val value = (receiver as ReadableBox<*>).value as WorkspaceSelection
                val size = value.documents.size
                // Kind 25 counts folders plus documents. For example, 3 documents and 2 folders
                // give DeleteSelection(5).
                val total = value.folders.size + size
                holder.value = DeleteSelection(total)
            }
            26 -> {
                // Kind 26 leaves selection mode when selecting. Otherwise it steps back to one
                // below lastIndex of steps, and with one step or none it does nothing.
                if (((argument as ReadableBox<*>).value as WorkspaceSelection).isSelecting()) {
                    (receiver as PlannerViewModel).exit()
                } else {
                    val viewModel = receiver as PlannerViewModel
                    if (viewModel.steps.size > 1) {
                        viewModel.goTo(PlannerComposables.lastIndex(viewModel.steps) - 1)
                    }
                }
            }
            // Kind 27 selects the style currently held in the box.
            27 -> (receiver as GenerationViewModel).selectStyle((argument as MutableBox<*>).value as SummaryStyle)
            28 -> {
                val viewModel = receiver as StyleViewModel
                val onRendered = argument as Func2
                val uiState = viewModel.uiState
                // Kind 28 ignores calls while a render is in progress. Without a source, it
                // reports an empty string with the current style at once and launches nothing.
                if (!(uiState.value as SummaryStyleUiState).isRendering) {
                    val style = (uiState.value as SummaryStyleUiState).style
                    if (viewModel.source == null) {
                        onRendered.invoke("", style)
                    } else {
                        var current: Any?
                        do {
                            current = uiState.value
                        } while (!uiState.compareAndSet(
                                current,
                                SummaryStyleUiState.copy(
                                    current as SummaryStyleUiState,
                                    false,
                                    null,
                                    null,
                                    null,
                                    true,
                                    null,
                                    null,
                                    15
                                )
                            )
                        )
                        // The style was read before the state swap, so the coroutine works with
                        // that style together with the caller's callback.
                        Builders.launch(
                            Extensions.scopeOf(viewModel),
                            null,
                            0,
                            SaveStyleCoroutine(viewModel, style, onRendered, null),
                            3
                        )
                    }
                }
            }
            else -> (receiver as Func1).invoke(argument as PlannerEvent)
        }
    }

    fun handleAction(): Boolean {
        val argument = this.argument
        val receiver = this.receiver
        return when (kind) {
            4 -> {
                val onAction = (receiver as FieldState).onAction
                val action = (argument as ActionInfo).action
                // Kind 4 wraps the action in a RangeValue for the field's onAction and reports the
                // action as handled.
                onAction.invoke(RangeValue(action))
                true
            }
            else -> {
                val sheetState = receiver as y3_2
                // Kind 7 launches in the Scope given as argument only when the receiver's check on
                // z3_2.PartiallyExpanded returns true. Either way the result is true.
                if (sheetState.c.b.invoke(z3_2.PartiallyExpanded) as Boolean) {
                    Builders.launch(argument as Scope, null, 0, p1_2(sheetState, null), 3)
                }
                true
            }
        }
    }

    /**
     * Returns a packed position, or Point.UNSPECIFIED whenever some input needed to place a handle
     * is missing.
     */
    fun computePosition(): Long {
        val argument = this.argument
        val receiver = this.receiver
        val number: Number = 0
        when (kind) {
            5 -> {
                val manager = receiver as SelectionManager
                // The size comes packed from the PixelSize stored in the box.
                val size = ((argument as MutableBox<*>).value as PixelSize).packed
                val span = manager.selection()
                val position: Long
                // With no selection, or no handle being dragged, there is no position. A Cursor
                // handle throws, since this branch only handles selection start and end.
                if (span == null) {
                    position = Point.UNSPECIFIED
                } else {
                    val handle = manager.draggingHandle.value as Handle?
                    position = when (handle) {
                        null -> Point.UNSPECIFIED
                        Handle.SelectionStart -> TextHelpers.handlePosition(manager, size, span.start, true)
                        Handle.SelectionEnd -> TextHelpers.handlePosition(manager, size, span.end, false)
                        Handle.Cursor -> throw IllegalStateException("SelectionContainer does not support cursor")
                    }
                }
                return position
            }
            else -> {
                val manager = receiver as FieldSelectionManager
                val size = ((argument as MutableBox<*>).value as PixelSize).packed
                val position: Long
                // Kind 6 gives no position for empty field text.
                if (manager.value().text.text.length == 0) {
                    position = Point.UNSPECIFIED
                } else {
                    val handle = manager.draggingHandle.value as Handle?
                    if (handle != null) {
                        val offset = when (handle) {
                            // Cursor and SelectionStart both use the start offset, taken from the
                            // upper 32 bits of the packed selection. SelectionEnd uses the end.
                            // The offset is then mapped into transformed text through
                            // offsetMapping.
                            Handle.Cursor, Handle.SelectionStart -> {
                                val selection = manager.value().selection
                                val base = SelectionRange.BASE
                                (selection shr 32).toInt()
                            }
                            Handle.SelectionEnd -> SelectionRange.end(manager.value().selection)
                        }
                        var transformed = manager.offsetMapping.toTransformed(offset)
                        val state = manager.state
                        // Each of state, layoutResult, result, renderer and text must be present.
                        // If any one is null, the result is Point.UNSPECIFIED.
                        if (state != null) {
                            val holder = state.layoutResult()
                            if (holder != null) {
                                val layout = holder.result
                                if (layout != null) {
                                    val currentState = manager.state
                                    if (currentState != null) {
                                        val renderer = currentState.renderer
                                        if (renderer != null) {
                                            val text = renderer.text
                                            if (text != null) {
                                                // Clamps the transformed offset into 0..length-1 of
                                                // the renderer text. For length 5, 7 becomes 4 and
                                                // -1 becomes 0. Empty text gives the empty range
                                                // 0..-1 and throws IllegalArgumentException.
                                                val span = IntSpan(0, text.length() - 1)
                                                if ((span as Any) is FloatingSpan) {
                                                    transformed = (Builders.coerceToRange(
                                                        transformed,
                                                        (span as Any) as FloatingSpan
                                                    ) as Number).toInt()
                                                } else {
                                                    if (span.isEmpty()) {
                                                        throw IllegalArgumentException(
                                                            "Cannot coerce value to an empty range: $span."
                                                        )
                                                    }
                                                    if (transformed < number.toInt()) {
                                                        transformed = number.toInt()
                                                    } else {
                                                        val last = span.last
                                                        if (transformed > last) {
                                                            transformed = last
                                                        }
                                                    }
                                                }
                                                // The center of the character's bounds supplies the
                                                // y coordinate of the final position.
                                                val center = layout.boundsAt(transformed).center()
                                                val latestState = manager.state
                                                if (latestState != null) {
                                                    val coordinates = latestState.coordinates
                                                    if (coordinates != null) {
                                                        val latestHolder = latestState.layoutResult()
                                                        if (latestHolder != null) {
                                                            val inner = latestHolder.innerCoordinates
                                                            if (inner != null) {
                                                                val drag = manager.dragPosition.value as Point?
                                                                if (drag != null) {
                                                                    // Keep the position on the handle's line; too far off means no position.
                                                                    val x = Point.x(inner.localPositionOf(coordinates, drag.packed))
                                                                    val line = layout.lineOf(transformed)
                                                                    val lineStart = layout.lineStart(line)
                                                                    val lineEnd = layout.lineEnd(line, true)
                                                                    // The selection counts as reversed when its start
                                                                    // lies after its end. That affects which horizontal
                                                                    // edge is taken at the line start and end.
                                                                    val reversed = (manager.value().selection shr 32).toInt() >
                                                                        SelectionRange.end(manager.value().selection)
                                                                    val startX = TextHelpers.horizontalPosition(layout, lineStart, true, reversed)
                                                                    val endX = TextHelpers.horizontalPosition(layout, lineEnd, false, reversed)
                                                                    val clamped = Builders.clamp(
                                                                        x,
                                                                        Math.min(startX, endX),
                                                                        Math.max(startX, endX)
                                                                    )
                                                                    // For example, if the upper 32 bits of the size give
                                                                    // 40, the threshold is 20. On a line spanning 10 to
                                                                    // 100, x=125 clamps to 100, which is 25 away, so
                                                                    // there is no position. x=115 is 15 away and yields
                                                                    // (100, center y), mapped back into the outer
                                                                    // coordinates.
                                                                    return if (Math.abs(x - clamped) > (size shr 32).toInt() / 2) {
                                                                        Point.UNSPECIFIED
                                                                    } else {
                                                                        coordinates.localPositionOf(
                                                                            inner,
                                                                            Extensions.point(clamped, Point.y(center))
                                                                        )
                                                                    }
                                                                }
                                                                // With no drag in progress, there is no position.
                                                                return Point.UNSPECIFIED
                                                            }
                                                        }
                                                        return Point.UNSPECIFIED
                                                    }
                                                }
                                                return Point.UNSPECIFIED
                                            }
                                        }
                                    }
                                    return Point.UNSPECIFIED
                                }
                            }
                        }
                        position = Point.UNSPECIFIED
                    } else {
                        position = Point.UNSPECIFIED
                    }
                }
                return position
            }
        }
    }
}
