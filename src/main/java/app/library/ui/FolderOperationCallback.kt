/*
 * Turns a two-argument callback into a folder action saved on the planner view model, with kind
 * picking which action to build.
 */
package app.library.ui

import app.planner.ui.DeleteFolderAction
import app.planner.ui.EmptyFolderIntoAction
import app.planner.ui.MoveItemAction
import app.planner.ui.PlannerViewModel
import app.planner.ui.RenameFolderAction

class FolderOperationCallback(
    private val kind: Int,
    private val receiver: PlannerViewModel,
) : (Any?, Any?) -> Unit {

    override fun invoke(p0: Any?, p1: Any?) {
        // Kind 0 renames, 1 deletes, 2 empties into a target and any other kind moves an item;
        // arguments of the wrong type make the casts throw.
        when (kind) {
            0 -> {
                receiver.save(RenameFolderAction(receiver, p0 as String, p1 as String))
            }
            1 -> {
                receiver.save(DeleteFolderAction(receiver, p0 as String, p1 as Boolean))
            }
            2 -> {
                receiver.save(EmptyFolderIntoAction(receiver, p0 as String, p1 as String?))
            }
            else -> {
                receiver.save(MoveItemAction(receiver, p0 as String, p1 as String?))
            }
        }
    }

}
