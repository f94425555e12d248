/*
 * Packs many one-argument lambdas into one class, chosen by the type given to the constructor.
 * invoke switches on type, casts its argument, and either answers directly or calls a helper that
 * switches on type again. The helpers build deletions around the selection end (types 4 to 9),
 * move the cursor (2 and 3), ignore text field values (1, 11 and 15) and return the default focus
 * requester (25 to 28). The other types build a keyframe spec, convert between Offset and
 * AnimationVector2D, rebuild a DragState from a saved list, or answer simple checks. None of the
 * types capture state, so the companion's shared instances can be reused anywhere.
 */
package app.planner.compose

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.z3_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.TextFieldValue
import animation.KeyframesBuilder
import focus.FocusTarget
import input.InputEvent
import kotlin.jvm.internal.Lambda
import modifier.ComposedElement
import saveable.InternalLocalChangeListener
import selection.MagnifierDefaults
import selection.SelectionChange
import selection.SelectionState
import textui.TextUi

/**
 * Consolidated lambda implementation for various function types.
 */
class SelectionActionsLambda(
    val type: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Types 16 and 29 (DEFAULT_SHAPE), and any other unlisted type, reach the final branch, which
     * passes the argument as a FocusTarget to a_2.D. An argument of any other class throws
     * ClassCastException there.
     */
    override fun invoke(p1: Any?): Any? {
        return when (type) {
            // Sets a 1000 ms cycle that holds the value at 1 from 0 to 499 ms, drops it to 0 at
            // 500 ms and keeps it at 0 until 999 ms.
            0 -> { // KEYFRAMES_SPEC
                (p1 as KeyframesBuilder).run {
                    durationMillis = 1000
                    keyframeAt(0, 1.0f)
                    keyframeAt(499, 1.0f)
                    keyframeAt(500, 0.0f)
                    keyframeAt(999, 0.0f)
                }
                Unit
            }
            1 -> {
                onEvent(p1 as TextFieldValue)
            }
            // Types 2 and 3 share collapseSelection, which moves the cursor left for type 2 and
            // right for type 3.
            2 -> { // collapseLeft
                collapseSelection(p1 as SelectionState)
            }
            3 -> { // collapseRight
                collapseSelection(p1 as SelectionState)
            }
            // Types 4 to 9 return a DeleteSurroundingTextCommand, or null when no boundary is
            // found; computeSelectionRange chooses the boundary by type.
            4 -> {
                computeSelectionRange(p1 as SelectionState)
            }
            5 -> {
                computeSelectionRange(p1 as SelectionState)
            }
            6 -> {
                computeSelectionRange(p1 as SelectionState)
            }
            7 -> {
                computeSelectionRange(p1 as SelectionState)
            }
            8 -> {
                computeSelectionRange(p1 as SelectionState)
            }
            9 -> {
                computeSelectionRange(p1 as SelectionState)
            }
            // Expects the list saved as [Float, Boolean]. The Boolean at index 1 selects vertical
            // when true and horizontal when false, and the Float at index 0 goes to DragState.
            10 -> { // restoreState
                val restored = p1 as List<*>
                val orientation = if (restored[1] as Boolean) Orientation.Vertical else Orientation.Horizontal
                DragState(orientation, restored[0] as Float)
            }
            11 -> {
                onEvent(p1 as TextFieldValue)
            }
            12 -> { // OFFSET_TO_CONTENT_SPACE
                val offset = p1 as Offset
                // An unspecified offset maps to MagnifierDefaults.unspecifiedVector instead of to
                // its coordinates.
                if (offset.isSpecified) {
                    AnimationVector2D(offset.x, offset.y)
                } else {
                    MagnifierDefaults.unspecifiedVector
                }
            }
            // Reverses type 12 by turning the vector's two components back into x and y.
            13 -> { // CONTENT_TO_OFFSET_SPACE
                val vector = p1 as AnimationVector2D
                Offset(vector.v1, vector.v2)
            }
            // Only casts the argument to check its class and returns Unit, and a null argument
            // passes the nullable cast. Types 22 and 23 do the same for InputEvent.
            14 -> { // NO_OP_CHANGE
                p1 as SelectionChange?
                Unit
            }
            15 -> { // CHANGE_LISTENER
                onEvent(p1 as TextFieldValue)
            }
            17 -> {
                // Types 17 and 18 always return true, but type 17 first casts its argument, so an
                // argument of another class throws.
                p1 as z3_2
                true
            }
            18 -> {
                true
            }
            19 -> { // FOCUS_TO_STRING
                (p1 as Any).toString()
            }
            20 -> { // MAP_TO_COUNT
                InternalLocalChangeListener(p1 as Map<*, *>)
            }
            21 -> { // IDENTITY
                p1 as Any
            }
            22 -> { // KEY_EVENT_FILTER
                p1 as InputEvent
                Unit
            }
            23 -> { // KEY_EVENT_CONSUME
                p1 as InputEvent
                Unit
            }
            // True for any modifier element that is not a ComposedElement.
            24 -> { // NOT_TEXT_FIELD_CHECK
                (p1 as Modifier.Element) !is ComposedElement
            }
            // Types 25 to 28 ignore the direction and always return FocusRequester.Default.
            25 -> {
                p1 as FocusDirection
                defaultFocusRequester()
            }
            26 -> {
                p1 as FocusDirection
                defaultFocusRequester()
            }
            27 -> { // SHAPE_PROVIDER
                p1 as FocusDirection
                defaultFocusRequester()
            }
            28 -> { // SHAPE_PROVIDER_2
                p1 as FocusDirection
                defaultFocusRequester()
            }
            else -> androidx.compose.ui.focus.a_2.D(p1 as FocusTarget)
        }
    }

    /**
     * Builds a deletion whose two lengths count the characters before and after the selection end.
     * Type 4 example: selection end 10 and findPrecedingBreak returning 7 give 10 - 7 = 3
     * characters before the end. Type 5 returns null when findFollowingBreak reports -1. Types 6
     * to 9 measure to the state's word or line offsets and return null when that offset is null;
     * the final branch serves type 9.
     */
    fun computeSelectionRange(state: SelectionState): DeleteSurroundingTextCommand? {
        return when (type) {
            4 -> {
                val position = state.selection.end
                val start = state.annotatedString.text
                val prevBoundary = position - TextUi.findPrecedingBreak(state.selection.end, start)
                DeleteSurroundingTextCommand(prevBoundary, 0)
            }
            5 -> {
                val start = state.annotatedString.text
                val nextBoundary = TextUi.findFollowingBreak(state.selection.end, start)
                if (nextBoundary != -1) DeleteSurroundingTextCommand(0, nextBoundary - state.selection.end) else null
            }
            6 -> {
                val anchor = state.previousWordOffset()
                anchor?.let {
                    DeleteSurroundingTextCommand(state.selection.end - it, 0)
                }
            }
            7 -> {
                val anchor = state.nextWordOffset()
                anchor?.let {
                    DeleteSurroundingTextCommand(0, it - state.selection.end)
                }
            }
            8 -> {
                val anchor = state.lineStartOffset()
                anchor?.let {
                    DeleteSurroundingTextCommand(state.selection.end - it, 0)
                }
            }
            else -> {
                val anchor = state.lineEndOffset()
                anchor?.let {
                    DeleteSurroundingTextCommand(0, it - state.selection.end)
                }
            }
        }
    }

    /**
     * Type 2 moves the cursor left; any other type moves it right.
     */
    fun collapseSelection(state: SelectionState): Unit {
        when (type) {
            2 -> state.moveCursorLeft()
            else -> state.moveCursorRight()
        }
    }

    /**
     * Discards the value and returns Unit for types 1, 11 and 15.
     */
    fun onEvent(newText: TextFieldValue): Unit {
        /* No-op */
    }

    fun defaultFocusRequester(): FocusRequester {
        return FocusRequester.Default
    }

    /**
     * Holds the shared named instances; the constructor is public, so a type without a name here,
     * such as 1, can still be built directly.
     */
    companion object {
        val KEYFRAMES_SPEC = SelectionActionsLambda(0)
        val NO_OP_CHANGE = SelectionActionsLambda(14)
        val CHANGE_LISTENER = SelectionActionsLambda(15)
        val FOCUS_TO_STRING = SelectionActionsLambda(19)
        val MAP_TO_COUNT = SelectionActionsLambda(20)
        val IDENTITY = SelectionActionsLambda(21)
        val KEY_EVENT_FILTER = SelectionActionsLambda(22)
        val KEY_EVENT_CONSUME = SelectionActionsLambda(23)
        val NOT_TEXT_FIELD_CHECK = SelectionActionsLambda(24)
        val SHAPE_PROVIDER = SelectionActionsLambda(27)
        val SHAPE_PROVIDER_2 = SelectionActionsLambda(28)
        val DEFAULT_SHAPE = SelectionActionsLambda(29)
        val COLLAPSE_LEFT = SelectionActionsLambda(2)
        val COLLAPSE_RIGHT = SelectionActionsLambda(3)
        val SELECT_LEFT_RANGE = SelectionActionsLambda(4)
        val SELECT_RIGHT_RANGE = SelectionActionsLambda(5)
        val SELECT_OFFSET_END = SelectionActionsLambda(6)
        val SELECT_OFFSET_START = SelectionActionsLambda(7)
        val SELECT_OFFSET_FROM_END = SelectionActionsLambda(8)
        val SELECT_OFFSET_FROM_START = SelectionActionsLambda(9)
        val RESTORE_STATE = SelectionActionsLambda(10)
        val VALUE_CHANGE_LISTENER = SelectionActionsLambda(11)
        val OFFSET_TO_CONTENT_SPACE = SelectionActionsLambda(12)
        val CONTENT_TO_OFFSET_SPACE = SelectionActionsLambda(13)
    }
}
