/*
 * Adds rows to a LazyListScope for two lists: library documents in the chat's picker, and
 * workspace items that can take part in a selection. A document row takes its selected look from
 * selectedDocIds and sends a tap to onOpen when the document is already selected and to onToggle
 * otherwise. A workspace row turns the shared SelectionModel into its own SelectionState and
 * passes clicks and long clicks to WorkspaceActions through SelectableRow, drawing the item with
 * the caller's itemContent.
 */
package com.selvidor.app.feature.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.selvidor.app.R
import com.selvidor.app.feature.planner.SelectableRow

import icons.PickerIcons

import merged.i_2

import app.planner.model.LibraryDocument
import app.planner.model.WorkspaceItem

import selection.SelectionModel
import selection.SelectionState
import app.planner.ui.WorkspaceState

import app.theme.ExtendedColors
import theme.SheetGap as Spacing

import workspace.WorkspaceActions

/**
 * Rows of the document picker sheet.
 */
internal fun LazyListScope.documentPickerItems(
    items: List<LibraryDocument>,
    selectedDocIds: Set<String>,
    onToggle: (LibraryDocument) -> Unit,
    onOpen: (LibraryDocument) -> Unit,
    colors: ExtendedColors,
) {
    items(items) { doc ->
        val selected = doc.id in selectedDocIds
        // The click lambda is remembered with selected among its keys, so it is rebuilt when the
        // row's selection flips; a tap on a selected row opens the document instead of unselecting
        // it.
        val onClick = remember(selected, onToggle, doc, onOpen) {
            { if (selected) onOpen(doc) else onToggle(doc) }
        }
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .clip(RoundedCornerShape(14))
                .padding(horizontal = Spacing, vertical = Spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Selected rows show i_2.e0() tinted emerald, and unselected rows show the document
            // icon tinted plum.
            Icon(
                if (selected) i_2.e0() else PickerIcons.documentIcon(),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = if (selected) colors.emerald else colors.plum,
            )
            Spacer(Modifier.width(Spacing))
            Column(Modifier.weight(1f)) {
                // A null title falls back to the untitled string, and a long title is cut to one
                // line ending in an ellipsis.
                Text(
                    doc.title ?: stringResource(R.string.chat_doc_untitled),
                    color = colors.ink,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyMedium,
                )
                val pages = doc.pageCount
                // The page line appears only when pageCount is non-null, and the count is passed
                // to the string resource as an Int.
                if (pages != null) {
                    Text(
                        stringResource(R.string.chat_picker_pages, pages.toInt()),
                        color = colors.plum,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // The clear icon has a content description but no click handler of its own, so a tap
            // on it reaches the row's onClick and opens the document.
            if (selected) {
                Icon(
                    PickerIcons.clearIcon(),
                    stringResource(R.string.chat_scope_clear),
                    Modifier.size(16.dp),
                    tint = colors.plum,
                )
            }
        }
    }
}

/**
 * Workspace rows that switch between opening an item and toggling it while a selection is active.
 */
internal fun LazyListScope.workspaceItems(
    items: List<WorkspaceItem>,
    selection: SelectionModel,
    workspaceState: WorkspaceState,
    actions: WorkspaceActions,
    itemContent: @Composable (WorkspaceItem) -> Unit,
) {
    items(items) { item ->
        val rowSelection = SelectionState(selection.isSelecting, item.id in selection.selectedIds)
        // Every row is disabled while workspaceState.busy is true.
        val enabled = !workspaceState.busy
        // selection is a key of onClick, so a new SelectionModel instance gives a fresh lambda,
        // while onLongClick depends only on actions and the item.
        val onClick = remember(selection, actions, item) {
            { actions.onItemClick(selection, item) }
        }
        val onLongClick = remember(actions, item) {
            { actions.onItemLongClick(item) }
        }
        SelectableRow(rowSelection, enabled, onClick, onLongClick) {
            itemContent(item)
        }
    }
}
