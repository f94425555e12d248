/*
 * Draws one lazy-list row per call, with the mode fixed at construction deciding how the untyped
 * fields items, state, config and extra are cast and which row composable receives them. invoke
 * unboxes its four arguments (item scope, index, composer, change flags) and hands them to
 * renderItem, which repeats the mode dispatch. Each branch first merges into the flags whether the
 * scope and index changed, then either draws the row for items[index] or skips the whole group.
 * Passing fields whose types do not match the mode fails with a ClassCastException on the first
 * draw.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import callbacks.ToolActionHandler
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerComposables
import controller.WorkspaceController
import kotlin.jvm.internal.Lambda
import lambda.ActionHandler
import app.planner.model.AppNotification
import app.planner.model.LibraryDocument
import app.planner.model.WorkspaceFolder
import notifications.NotificationsUiState
import notifications.NotificationsViewModel
import ui.LocaleManager
import workspace.FolderAction
import app.planner.ui.PlannerScreenContent
import app.planner.ui.RowSelection
import app.planner.ui.WorkspaceSelection
import workspace.WorkspaceUiState

// Lazy-list item content; mode picks documents (0), notifications (1) or workspace folders (other).
class AgentItemsRenderer(
    val items: List<Any>,
    val state: Any,
    val config: Any,
    val extra: Any,
    val mode: Int
) : Lambda<Any>(4), Function4<Any?, Any?, Any?, Any?, Any> {
    /**
     * Every branch does the same unboxing, so the mode only matters inside renderItem.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (mode) {
            0 -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            1 -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
            else -> renderItem(p1 as LazyItemScope, (p2 as Number).toInt(), p3 as Composer, (p4 as Number).toInt())
        }
        return Unit
    }

    fun renderItem(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (mode) {
            0 -> {
                var dirty = changed
                // Bits 0xE describe the item scope and 0x70 the index; when the caller left a
                // field at zero, it becomes 4 or 32 if the composer saw a change, else 2 or 16.
                // Example: changed 0 with neither value changed gives dirty 18.
                if (changed and 0xE == 0) dirty = dirty or if (composer.changed(itemScope)) 4 else 2
                if (changed and 0x70 == 0) dirty = dirty or if (composer.changed(index)) 32 else 16
                // Composition is skipped only when the masked flags equal 146 and the composer
                // allows skipping; any other value forces the row to draw.
                if (dirty and 731 != 146 || !composer.skipping) {
                    val item = items[index] as LibraryDocument
                    // For documents, state is the set of selected ids, and the row is marked
                    // selected when that set holds item.id.
                    val selectedIds = (state as Set<Any?>)
                    LocaleManager.DocumentRow(item, selectedIds.contains(item.id),
                        ActionHandler(selectedIds, item, config as Function1<*, *>, extra as Function1<*, *>, 3), composer, (dirty and 0xE) shr 3 and 0xE)
                } else composer.skipToGroupEnd()
            }
            1 -> {
                var dirty = changed
                if (changed and 0xE == 0) dirty = dirty or if (composer.changed(itemScope)) 4 else 2
                if (changed and 0x70 == 0) dirty = dirty or if (composer.changed(index)) 32 else 16
                if (dirty and 731 != 146 || !composer.skipping) {
                    val item = items[index] as AppNotification
                    val mk = ToolActionHandler(item, state as NotificationsViewModel, config as Function1<*, *>, 11)
                    val dismiss = Modifier.Companion
                    // The card's position in the live notifications list, capped at 8, feeds the
                    // padding helper; an item missing from the list yields -1, which passes the
                    // cap unchanged.
                    val idx = ((extra as State<*>).value as NotificationsUiState).notifications.indexOf(item)
                    val delay = if (idx > 8) 8 else idx
                    LocaleManager.NotificationCard(item, mk, PlannerComposables.paddedModifier(dismiss, delay, 2), composer, 8, 0)
                } else composer.skipToGroupEnd()
            }
            else -> {
                var dirty = changed
                if (changed and 0xE == 0) dirty = dirty or if (composer.changed(itemScope)) 4 else 2
                if (changed and 0x70 == 0) dirty = dirty or if (composer.changed(index)) 32 else 16
                if (dirty and 731 != 146 || !composer.skipping) {
                    val folder = items[index] as WorkspaceFolder
                    val selection = state as WorkspaceSelection
                    // System folders never show as selected.
                    val rowSelection = RowSelection(
                        selection.hasSelection(),
                        !folder.isSystemFolder() && selection.selectedIds.contains(folder.id))
                    val content = config as WorkspaceUiState
                    val busy = content.busy
                    val controller = extra as WorkspaceController
                    // Each remember block rebuilds its FolderAction only when controller or folder
                    // changed, or when the slot still holds Composer.Empty on first composition;
                    // otherwise the stored instance is reused, so the row gets stable actions
                    // across recompositions.
                    composer.startReplaceableGroup(511388516)
                    val p = composer.changed(controller) or composer.changed(folder)
                    var menuState = composer.rememberedValue()
                    if (p || menuState === Composer.Empty) {
                        menuState = FolderAction(controller, folder, 0)
                        composer.updateRememberedValue(menuState)
                    }
                    composer.endReplaceableGroup()
                    val sessionPicker = menuState
                    composer.startReplaceableGroup(511388516)
                    val sessionPicker1 = composer.changed(folder) or composer.changed(controller)
                    var navLambda = composer.rememberedValue()
                    if (sessionPicker1 || navLambda === Composer.Empty) {
                        navLambda = FolderAction(folder, controller)
                        composer.updateRememberedValue(navLambda)
                    }
                    composer.endReplaceableGroup()
                    // The row is disabled while the workspace reports busy; its content receives
                    // only the scope bits of dirty (dirty and 14).
                    PlannerComponents.SelectableRow(rowSelection, !busy, sessionPicker as Function0<*>,
                        navLambda as Function0<*>,
                        e7.x.X(composer, 1459806634, PlannerScreenContent(folder, content, controller, dirty and 14, 0)),
                        composer, 24576)
                } else composer.skipToGroupEnd()
            }
        }
    }
}
