/*
 * Draws the workspace list and its dialogs from the view model's flows: the level state picks what
 * the body shows, the event state holds the selection, the dialog state names the open dialog, and
 * the save result holds the last deleted item for the undo line. Rows never change data directly;
 * their menus write a request object into the dialog state, and WorkspaceDialog matches on its
 * type to draw the right dialog. Each choice clears the dialog state and then hands the change to
 * the view model through save or one of the numbered callbacks. Pin and undo skip the dialog and
 * go straight to save.
 */
package app.planner.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.library.ui.FolderOperationCallback
import app.library.ui.WorkspaceCallback
import app.planner.model.ItemKind
import app.planner.model.WorkspaceFolder
import app.planner.model.WorkspaceItem
import com.selvidor.app.R

/** A request to pick where the selected items go. */
object MoveSelection : WorkspaceAction

/** A request to name a new folder. */
object NewFolder : WorkspaceAction

/**
 * The workspace: kind filter, breadcrumb, folders and items of the open level, the selection
 * bar, the open dialog and the undo line after a delete. [onOpenItem] opens an item.
 */
@Composable
fun WorkspaceSection(viewModel: PlannerViewModel, onOpenItem: (WorkspaceItem) -> Unit) {
    // The level state decides between content, the retry row and the spinner; the dialog further
    // down is drawn only while this is Content.
    val state by viewModel.planState.collectAsState()
    val selection by viewModel.eventState.collectAsState()
    val dialog by viewModel.dialogState.collectAsState()
    // Only a DeletedItem value shows the undo line; UndoDeleteAction sets this back to null, which
    // hides the line again.
    val deleted by viewModel.saveResult.collectAsState()
    // A failed call's message goes to the app's messages (the library shows the last), then is cleared.
    val error = viewModel.errorMessage.collectAsState()
    val context = androidx.compose.ui.platform.LocalContext.current
    // The effect is keyed on the message value, so it restarts for each new error message rather
    // than only on first composition.
    @Suppress("UNCHECKED_CAST")
    androidx.compose.runtime.LaunchedEffect(error.value, block = app.library.ui.ShowStringResourceEffect(error as b0.p3_2<*>, context, viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp)) {
        // Content draws the level, Failed offers a retry, and any other state (WorkspaceLoading or
        // Idle) shows a spinner.
        when (val s = state) {
            is Content -> WorkspaceContent(viewModel, s, selection, onOpenItem)
            is Failed -> Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.ws_error_load), Modifier.weight(1f))
                // Retry makes the same load(true) call that selectKind makes after a filter
                // change.
                TextButton(onClick = { viewModel.load(true) }) { Text(stringResource(R.string.docs_error_action_retry)) }
            }
            else -> CircularProgressIndicator()
        }
        (deleted as? DeletedItem)?.let { item ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(stringResource(R.string.ws_deleted_toast, item.title), Modifier.weight(1f), maxLines = 1)
                // The undo line shows only the last deleted item; a second delete replaces it, so
                // only that item can be brought back from here.
                TextButton(onClick = { viewModel.save(UndoDeleteAction(viewModel, item)) }) { Text(stringResource(R.string.ws_undo)) }
            }
        }
    }
    (state as? Content)?.let { content -> dialog?.let { WorkspaceDialog(viewModel, content, selection, it) } }
}

@Composable
private fun WorkspaceContent(viewModel: PlannerViewModel, content: Content, selection: WorkspaceSelection, onOpenItem: (WorkspaceItem) -> Unit) {
    // Keyed on the view model, so both callbacks are built once and kept across recompositions
    // instead of on every draw.
    val open = remember(viewModel) { WorkspaceCallback(3, viewModel) }
    val crumb = remember(viewModel) { WorkspaceCallback(4, viewModel) }
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // "All" is selected when no kind filter is set; tapping an already selected chip does
        // nothing, because selectKind returns before reloading when the kind is unchanged.
        FilterChip(selected = content.category == null, onClick = { viewModel.selectKind(null) }, label = { Text(stringResource(R.string.ws_filter_all)) })
        // Chips follow the order of supportedItemTypes, and each shows that kind's total; a kind
        // missing from totals reads as 0, e.g. "label (0)".
        for (kind in supportedItemTypes) {
            FilterChip(
                selected = content.category == kind,
                onClick = { viewModel.selectKind(kind) },
                label = { Text("${kind.label} (${content.totals[kind] ?: 0})") },
            )
        }
    }
    // Breadcrumb, new-folder button and folder rows belong to folder browsing, so they show only
    // without a kind filter; a kind view lists items alone.
    if (content.category == null) {
        // At the root the path holds one crumb, so the breadcrumb appears only once a folder is
        // open.
        if (content.path.size > 1) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                content.path.forEachIndexed { index, step ->
                    if (index > 0) Text(" / ")
                    // The root crumb has an empty name and is labelled with the root string;
                    // tapping a crumb passes its index, e.g. 0 for the root.
                    TextButton(onClick = { crumb(index) }) { Text(step.crumbName.ifEmpty { stringResource(R.string.ws_root) }) }
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The button is disabled while a change is being sent, so a second folder can't be
            // requested mid-change.
            Button(onClick = { viewModel._dialogState.value = NewFolder }, enabled = content.canCreateFolder && !content.busy) {
                Text(stringResource(R.string.ws_new_folder))
            }
            // The reason line names either folders being off for the account, or the limit with
            // both numbers, e.g. folderCount 10 and maxFolders 10.
            if (!content.canCreateFolder) {
                Text(
                    if (!content.foldersEnabled) stringResource(R.string.ws_error_not_in_plan)
                    else stringResource(R.string.ws_new_folder_blocked, content.folderCount.toString(), content.maxFolders.toString()),
                    Modifier.padding(start = 8.dp),
                )
            }
        }
        // Folder rows share the open callback built above, so opening a folder does not create a
        // new callback for each row.
        for (folder in content.folders) FolderRow(viewModel, folder, selection, open)
    }
    if (content.items.isNotEmpty()) Text(stringResource(R.string.ws_section_items), style = MaterialTheme.typography.titleSmall)
    for (item in content.items) ItemRow(viewModel, item, selection, onOpenItem)
    // The count adds folders and items, e.g. 2 folders and 3 items show 5. Move appears only when
    // items are selected, since MoveSelectedAction moves just the item ids.
    if (selection.hasSelection) {
        val count = selection.folderIds.size + selection.itemIds.size
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("$count", Modifier.weight(1f))
            if (selection.itemIds.isNotEmpty()) {
                TextButton(onClick = { viewModel._dialogState.value = MoveSelection }) { Text(stringResource(R.string.ws_move)) }
            }
            // The count is passed in the request, so the confirm dialog shows the number that was
            // selected when the bar was tapped.
            TextButton(onClick = { viewModel._dialogState.value = DeleteSelection(count) }) { Text(stringResource(R.string.ws_sel_delete)) }
            // Cancel clears the whole selection through resetEvent, which MoveSelectedAction also
            // calls after a move succeeds.
            TextButton(onClick = { viewModel.resetEvent() }) { Text(stringResource(R.string.ws_cancel)) }
        }
    }
}

@Composable
private fun FolderRow(viewModel: PlannerViewModel, folder: WorkspaceFolder, selection: WorkspaceSelection, open: WorkspaceCallback) {
    // Menu state is keyed on the folder id, so a row that now shows another folder starts with its
    // menu closed.
    val menu = remember(folder.id) { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        val selectLabel = stringResource(R.string.ws_select) + " " + folder.name
        // The checkbox's spoken label adds the folder name, so screen readers can tell rows apart.
        Checkbox(checked = folder.id in selection.folderIds, onCheckedChange = { viewModel.toggleSelected(folder.id, true) }, modifier = Modifier.semantics { contentDescription = selectLabel })
        Column(Modifier.weight(1f).clickable { open(folder) }) {
            Text(folder.name, style = MaterialTheme.typography.titleSmall)
            // Item count, then child-folder count, joined by a middle dot.
            Text("${folder.itemCount} · ${folder.childFolderCount}", style = MaterialTheme.typography.labelSmall)
        }
        IconButton(onClick = { menu.value = true }) {
            Icon(Icons.Filled.Checklist, contentDescription = stringResource(R.string.ws_folder_options) + " " + folder.name)
        }
        DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
            DropdownMenuItem(text = { Text(stringResource(R.string.ws_rename)) }, onClick = { menu.value = false; viewModel._dialogState.value = RenameFolder(folder) })
            DropdownMenuItem(text = { Text(stringResource(R.string.ws_move)) }, onClick = { menu.value = false; viewModel._dialogState.value = MoveFolderRequest(folder) })
            DropdownMenuItem(text = { Text(stringResource(R.string.ws_delete)) }, onClick = { menu.value = false; viewModel._dialogState.value = DeleteFolder(folder) })
        }
    }
}

@Composable
private fun ItemRow(viewModel: PlannerViewModel, item: WorkspaceItem, selection: WorkspaceSelection, onOpenItem: (WorkspaceItem) -> Unit) {
    // Keyed on the item id for the same reason as the folder menu above.
    val menu = remember(item.id) { mutableStateOf(false) }
    Row(verticalAlignment = Alignment.CenterVertically) {
        val selectLabel = stringResource(R.string.ws_select) + " " + item.title
        Checkbox(checked = item.id in selection.itemIds, onCheckedChange = { viewModel.toggleSelected(item.id, false) }, modifier = Modifier.semantics { contentDescription = selectLabel })
        Column(Modifier.weight(1f).clickable { onOpenItem(item) }) {
            Text(item.title, style = MaterialTheme.typography.titleSmall, maxLines = 1)
            // The subtitle is the kind label, then " · " and the pinned word when pinned, then " ·
            // " and the asset status when it is not empty.
            Text(
                item.kind.label + (if (item.isPinned) " · " + stringResource(R.string.ws_pinned) else "") +
                    (if (item.assetStatus.isNotEmpty()) " · " + item.assetStatus else ""),
                style = MaterialTheme.typography.labelSmall,
            )
        }
        IconButton(onClick = { menu.value = true }) {
            Icon(Icons.Filled.Checklist, contentDescription = stringResource(R.string.ws_item_options) + " " + item.title)
        }
        DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
            DropdownMenuItem(text = { Text(stringResource(R.string.ws_move)) }, onClick = { menu.value = false; viewModel._dialogState.value = MoveItem(item) })
            // The label follows the current pin state; the toggle goes straight to save with no
            // confirmation dialog.
            DropdownMenuItem(
                text = { Text(stringResource(if (item.isPinned) R.string.ws_unpin else R.string.ws_pin)) },
                onClick = { menu.value = false; viewModel.save(TogglePinAction(viewModel, item)) },
            )
            // Delete first asks for confirmation through a DeleteItem request; the delete runs
            // only from that dialog.
            DropdownMenuItem(text = { Text(stringResource(R.string.ws_delete)) }, onClick = { menu.value = false; viewModel._dialogState.value = DeleteItem(item) })
        }
    }
}

/** The dialog [action] asks for; every choice closes it. */
@Composable
private fun WorkspaceDialog(viewModel: PlannerViewModel, content: Content, selection: WorkspaceSelection, action: Any) {
    // Every choice calls close before starting its change, so the dialog is gone even if the
    // change then fails.
    val close = { viewModel._dialogState.value = null }
    when (action) {
        is NewFolder, is RenameFolder -> {
            // New and rename share one dialog: a null folder means a new folder, which sets both
            // the title and the confirm label.
            val folder = (action as? RenameFolder)?.folder
            // Keyed on the request, so a new request starts from the folder's current name, or
            // empty for a new folder.
            val name = remember(action) { mutableStateOf(folder?.name ?: "") }
            AlertDialog(
                onDismissRequest = close,
                title = { Text(stringResource(if (folder == null) R.string.ws_new_folder else R.string.ws_rename)) },
                text = { OutlinedTextField(value = name.value, onValueChange = { name.value = it }, label = { Text(stringResource(R.string.ws_folder_name_label)) }) },
                confirmButton = {
                    TextButton(onClick = {
                        close()
                        if (folder == null) WorkspaceCallback(0, viewModel)(name.value)
                        else FolderOperationCallback(0, viewModel)(folder.id, name.value)
                    }) { Text(stringResource(if (folder == null) R.string.ws_new_folder else R.string.ws_rename)) }
                },
                dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.ws_cancel)) } },
            )
        }
        is DeleteFolder -> {
            val folder = action.folder
            // A folder with no items and no child folders gets a plain confirm with false; any
            // contents bring up the three choices instead.
            val empty = folder.itemCount == 0 && folder.childFolderCount == 0
            AlertDialog(
                onDismissRequest = close,
                title = { Text(stringResource(R.string.ws_delete_title, folder.name)) },
                text = {
                    Column {
                        Text(stringResource(if (empty) R.string.ws_delete_empty_body else R.string.ws_delete_full_body))
                        if (!empty) {
                            // The keep choice passes false and the delete-all choice passes true
                            // as the second argument; both close the dialog first.
                            TextButton(onClick = { close(); FolderOperationCallback(1, viewModel)(folder.id, false) }) { Text(stringResource(R.string.ws_delete_choice_keep)) }
                            Text(stringResource(R.string.ws_delete_choice_keep_body), style = MaterialTheme.typography.labelSmall)
                            // This choice does not close the dialog; it swaps the request for
                            // EmptyFolder, so the folder picker opens in its place to choose where
                            // the contents go.
                            TextButton(onClick = { viewModel._dialogState.value = EmptyFolder(folder) }) { Text(stringResource(R.string.ws_delete_choice_move)) }
                            Text(stringResource(R.string.ws_delete_choice_move_body), style = MaterialTheme.typography.labelSmall)
                            TextButton(onClick = { close(); FolderOperationCallback(1, viewModel)(folder.id, true) }) { Text(stringResource(R.string.ws_delete_choice_all)) }
                            Text(stringResource(R.string.ws_delete_choice_all_body), style = MaterialTheme.typography.labelSmall)
                        }
                    }
                },
                confirmButton = {
                    if (empty) TextButton(onClick = { close(); FolderOperationCallback(1, viewModel)(folder.id, false) }) { Text(stringResource(R.string.ws_delete)) }
                },
                dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.ws_cancel)) } },
            )
        }
        is EmptyFolder -> FolderPicker(content, exclude = action.folder.id, close = close) { target ->
            FolderOperationCallback(2, viewModel)(action.folder.id, target)
        }
        is MoveFolderRequest -> FolderPicker(content, exclude = action.folder.id, close = close) { target ->
            viewModel.save(MoveFolderAction(viewModel, action.folder.id, target))
        }
        is MoveItem -> FolderPicker(content, exclude = action.item.folderId, close = close) { target ->
            FolderOperationCallback(3, viewModel)(action.item.id, target)
        }
        is MoveSelection -> FolderPicker(content, exclude = null, close = close) { target ->
            WorkspaceCallback(2, viewModel)(target ?: "")
        }
        is DeleteItem -> AlertDialog(
            onDismissRequest = close,
            title = { Text(stringResource(R.string.ws_delete_item)) },
            text = { Text(stringResource(R.string.ws_delete_item_body)) },
            confirmButton = { TextButton(onClick = { close(); WorkspaceCallback(1, viewModel)(action.item) }) { Text(stringResource(R.string.ws_delete)) } },
            dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.ws_cancel)) } },
        )
        is DeleteSelection -> AlertDialog(
            onDismissRequest = close,
            title = { Text(stringResource(R.string.ws_sel_delete_title)) },
            text = { Text("${action.count}") },
            confirmButton = { TextButton(onClick = { close(); viewModel.save(DeleteSelectionAction(selection, viewModel)) }) { Text(stringResource(R.string.ws_sel_delete)) } },
            dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.ws_cancel)) } },
        )
        else -> close()
    }
}

/** Every folder but [exclude], and the root; [onPick] gets the chosen folder's id (null: root). */
@Composable
private fun FolderPicker(content: Content, exclude: String?, close: () -> Unit, onPick: (String?) -> Unit) {
    // There is no confirm button, because tapping a destination is the choice; cancel only closes.
    AlertDialog(
        onDismissRequest = close,
        title = { Text(stringResource(R.string.ws_move)) },
        text = {
            Column {
                // The root always comes first and reaches onPick as null, which the selection move
                // turns into "" before its callback.
                TextButton(onClick = { close(); onPick(null) }) { Text(stringResource(R.string.ws_move_to_root)) }
                for (folder in content.allFolders) {
                    // Only the excluded id is left out: the folder itself when moving or emptying
                    // it, the item's current folder when moving an item, and nothing for the
                    // selection.
                    if (folder.id != exclude) TextButton(onClick = { close(); onPick(folder.id) }) { Text(folder.name) }
                }
            }
        },
        confirmButton = {},
        dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.ws_cancel)) } },
    )
}
