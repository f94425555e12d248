/*
 * Releases whatever a paired effect set up once that effect leaves composition. dispose casts
 * target to a different holder per kind and tears it down in place, keeping no state beyond kind
 * and target. MultiLambda returns kind 0 for its result-launcher registration and kind 13 for its
 * popup window. Any kind of 13 or more takes the popup branch.
 */
package app.compose.lambda

import androidx.activity.a_2
import androidx.compose.material3.i1_2
import androidx.compose.ui.platform.l1_2
import foundation.TextFieldState
import handles.HandleImpl
import helpers.UiHelpers
import layout.NodeState
import layout.SubcomposeStateHolder
import popup.DialogWindowWrapper
import popup.PopupWindowLayout
import runtime.CompositionHandle
import runtime.DisposableResult
import runtime.StateValue
import support.Reference
import support.Stack
import widgets.WidgetController
import widgets.WidgetState
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Disposal result shared by several effects; [kind] selects what [target] is and how it is released.
 */
class DispatchRunnable(val kind: Int, val target: Any) : DisposableResult {
    override fun dispose() {
        when (kind) {
            0 -> {
                (target as LauncherHolder).launcher?.b()
                    ?: throw IllegalStateException("Launcher has not been initialized")
            }

            1 -> {
                // The copy-on-write list iterates over a snapshot, so the loop reaches every
                // cancellable present at the start even if cancelling changes the list.
                for (cancellable in (target as BackCallback).b as CopyOnWriteArrayList<a_2>) {
                    cancellable.cancel()
                }
            }

            2 -> (target as Reference).value = null

            3 -> {
                val stack = target as Stack
                val size = stack.size()
                // size is read once before the loop, so exactly the entries present when dispose
                // starts are popped, one per iteration.
                for (i in 0 until size) {
                    stack.pop()
                }
            }

            4 -> {
                val state = target as TextFieldState
                if (state.hasFocus()) {
                    merged.i_2.C0(state)
                }
            }

            5 -> (target as WidgetController).detach()

            6 -> {
                val state = target as WidgetState
                state.stop()
                // stop runs before active is cleared, so anything reading active sees false only
                // after stopping has returned.
                state.active.setValue(false)
            }

            7 -> {
                val popup = target as i1_2
                popup.d()
                merged.i_2.P0(popup, null)
                UiHelpers.setTreeOwner(popup, null)
                popup.v.viewTreeObserver.removeOnGlobalLayoutListener(popup)
                popup.w.removeViewImmediate(popup)
            }

            8 -> (target as HandleImpl).release()

            9 -> (target as CompositionHandle).dispose()

            10 -> {
                val state = ((target as StateValue).getValue() as SubcomposeStateHolder).state()
                val root = state.root
                // ignoreRemeasure stays true while the children are removed, so the root does not
                // remeasure for each removal. It is reset before the bookkeeping is cleared.
                root.ignoreRemeasure = true
                val nodeStates = state.nodeStates
                for (nodeState in nodeStates.values) {
                    (nodeState as NodeState).composition?.dispose()
                }
                root.removeAllChildren()
                root.ignoreRemeasure = false
                // The maps, the slot list and both counters are emptied so the state tracks no
                // slots at all, and checkConsistency then runs on that emptied state.
                nodeStates.clear()
                state.slotNodes.clear()
                state.reusableCount = 0
                state.precomposedCount = 0
                state.precomposeMap.clear()
                state.checkConsistency()
            }

            11 -> (target as l1_2).a.invoke()

            12 -> {
                val dialog = target as DialogWindowWrapper
                // The dialog is dismissed before its layout's composition is disposed.
                dialog.dismiss()
                dialog.dialogLayout.disposeComposition()
            }

            else -> {
                val popup = target as PopupWindowLayout
                popup.disposeComposition()
                merged.i_2.P0(popup, null)
                popup.windowManager.removeViewImmediate(popup)
            }
        }
    }
}
