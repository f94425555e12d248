package workspace

import app.planner.model.WorkspaceItem
import selection.SelectionModel

/** What the workspace's rows do: a tap (which opens the item, or toggles it while selecting) and a long press. */
interface WorkspaceActions {
    fun onItemClick(selection: SelectionModel, item: WorkspaceItem)

    fun onItemLongClick(item: WorkspaceItem)
}
