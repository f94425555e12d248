package app.planner.ui

import app.planner.model.ItemKind
import app.planner.model.WorkspaceFolder
import app.planner.model.WorkspaceItem

/** What the workspace list shows: [Idle], [WorkspaceLoading], [Content] or [Failed]. */
interface WorkspaceState {
    /** Whether a change is being sent, which disables the rows (only [Content] can be busy). */
    val busy: Boolean get() = false
}

/** A dialog or sheet the workspace has open ([RenameFolder], [DeleteItem], [Dismiss], ...). */
interface WorkspaceAction

/** The workspace while a level is being fetched. */
object WorkspaceLoading : WorkspaceState

/** A request to move [folder] under another folder (or to the root). */
class MoveFolderRequest(@JvmField val folder: WorkspaceFolder) : WorkspaceAction

/** The selection of folders and items; the view model's event state. */
typealias PlannerEvent = WorkspaceSelection

/** The item kinds the workspace lists; anything else from the server is left out. */
val supportedItemTypes: Set<ItemKind> =
    setOf(ItemKind.Document, ItemKind.Summary, ItemKind.Diagram, ItemKind.Quiz, ItemKind.AgentOutput)

val WorkspaceItem.type: ItemKind get() = kind

/** The states the refresh builds, under the names it uses. */
object PlanState {
    val Loading: WorkspaceState get() = WorkspaceLoading

    fun Content(
        breadcrumb: List<Crumb>,
        folders: List<WorkspaceFolder>,
        items: List<WorkspaceItem>,
        allFolders: List<WorkspaceFolder>,
        canCreateFolder: Boolean,
        folderCount: Int,
        maxFolders: Int,
        foldersEnabled: Boolean,
        syncing: Boolean,
        syncKind: ItemKind?,
        totals: Map<ItemKind, Int>,
    ): Content = app.planner.ui.Content(breadcrumb, folders, items, allFolders, canCreateFolder, folderCount, maxFolders, foldersEnabled, syncing, syncKind, totals)

    fun Failed(): Failed = app.planner.ui.Failed()
}

/** A copy of this content with other [items] or another [busy] flag. */
fun Content.copy(items: List<WorkspaceItem> = this.items, busy: Boolean = this.busy): Content =
    Content(path, folders, items, allFolders, canCreateFolder, folderCount, maxFolders, foldersEnabled, busy, category, totals)
