/*
 * Builds the Library list body each time it is invoked as a LazyListScope block. It reads the
 * upload state and the workspace state, always emits two header items, and then picks one branch.
 * The branches are an idle message, an error screen, the upload document rows when the workspace
 * failed, the full workspace listing, or three placeholder rows. The constructor only holds the
 * states and callbacks; nothing is read from them until invoke runs.
 */
package app.library.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.callbacks.StateMessageLambda
import app.compose.lambda2.PlannerStateLambda
import app.compose.lambda2.ScreenContent
import app.planner.content.BuildIndexAction
import app.planner.content.PlannerScreenLambda
import app.lambdas.PlannerActionLambda
import app.planner.compose.PlannerContentLambda
import app.planner.ui.Content
import app.planner.ui.Failed
import app.planner.ui.ItemFilter
import app.planner.ui.PlannerLiterals
import app.planner.ui.PlannerNavLambda
import app.planner.ui.PlannerViewModel
import app.planner.ui.WorkspaceCrumbs
import app.planner.ui.WorkspaceLoading
import app.planner.ui.WorkspaceSelection
import com.selvidor.app.feature.agent.AgentItemsRenderer
import com.selvidor.app.feature.chat.DocumentPickerItems
import com.selvidor.app.feature.planner.PlannerComposables

/**
 * Rebuilds the Library LazyColumn body from the upload ui state and the workspace state.
 *
 * Purpose: drive the idle, error and loading branches plus folder, document, status and context sections from the workspace data.
 */
internal class WorkspaceLazyContent(
    private val workspaceActions: PlannerViewModel,
    private val viewModel: UploadViewModel,
    private val screenStateRef: State<*>,
    private val statusState: State<*>,
    private val resourceSource: () -> Unit,
    private val tabsState: State<*>,
    private val filterState: State<*>,
    private val selectionState: State<*>,
    private val onSelect: (Any?) -> Unit,
    private val onOpen: MutableState<*>,
    private val sortMode: Int,
    private val folderState: State<*>,
    private val countState: State<Int?>,
    private val categoryState: MutableState<*>,
    private val itemActions: MutableState<*>,
    private val selectionHolder: State<*>,
    private val extras: Map<*, *>,
    private val onCreate: (Any?) -> Unit,
    private val onDelete: (Any?) -> Unit,
    private val onRename: (Any?) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Both states are read once here, so every branch below tests the same values.
        val ui = statusState.value
        val workspaceContentState = screenStateRef.value
        // These two header items come before every branch, whatever the state is.
        scope.item { PlannerScreenLambda(viewModel, screenStateRef, statusState, 3).Content() }
        scope.item { PlannerContentLambda(resourceSource, tabsState, filterState, selectionState, 2).Content() }
        // The checks run in order: Idle, then Error, then the case where neither the upload state
        // is Loading nor the workspace is WorkspaceLoading. Any remaining case falls through to
        // the loading placeholders at the end.
        if (ui is Idle) {
            scope.item { StateMessageLambda(5, viewModel).Content() }
        } else if (ui is Error) {
            scope.item {
                PlannerScreenLambda(ui, viewModel, workspaceActions, 4).Content()
            }
        } else if (ui !is Loading && workspaceContentState !is WorkspaceLoading) {
            // When the workspace failed but uploads are Loaded, a message is followed by one row
            // per uploaded document, addressed by index. For example, 4 documents give 4 rows.
            if (workspaceContentState is Failed && ui is Loaded) {
                scope.item { StateMessageLambda(6, workspaceActions).Content() }
                scope.items(ui.documents.size, key = androidx.compose.ui.platform.o0_2(14, ui)) { index ->
                    ItemsContentLambda(ui, onSelect, viewModel, onOpen, sortMode, folderState).Content(index)
                }
                // The count item is added only while countState holds a non-null value.
                countState.value?.let { current -> scope.item { BuildIndexAction(current, 5).Content() } }
            } else if (workspaceContentState is Failed) {
                scope.item {
                    ScreenContent(5, workspaceContentState, workspaceActions).Content()
                }
            } else if (workspaceContentState is Content) {
                // The listing is shown below the root (path size above 1), when there is any
                // folder or item, or when a category is set. For example, a root path with no
                // folders, no items and no category goes to the empty message in the else branch.
                if (workspaceContentState.path.size > 1 || workspaceContentState.folders.isNotEmpty() || workspaceContentState.items.isNotEmpty() || workspaceContentState.category != null) {
                    val filter = categoryState
                    scope.item(key = "library-tabs") {
                        PlannerScreenLambda(workspaceContentState, filter, workspaceActions, 2).Content()
                    }
                    // These casts throw ClassCastException if the holders contain another type.
                    val filterNow = filter.value as ItemFilter
                    // One action bundle is shared by the crumbs, the folder rows and the item
                    // rows, so all of them drive the same workspaceActions.
                    val actions =
                        PlannerActionLambda(
                            TouchContinuation(3, workspaceActions),
                            TouchContinuation(4, workspaceActions),
                            PlannerStateLambda(
                                itemActions,
                                26,
                            ),
                            PushContinuation(workspaceActions, 0),
                            PushContinuation(workspaceActions, 1),
                        )
                    val selectionNow = selectionHolder.value as WorkspaceSelection
                    val itemContent =
                        PlannerItemContent(
                            extras,
                            onCreate,
                            onDelete,
                            onRename,
                            viewModel,
                            onSelect,
                            onOpen,
                            sortMode,
                            workspaceContentState,
                            itemActions,
                            workspaceActions,
                            folderState,
                        )
                    // The current tab filter is applied once here. Whether this list is empty then
                    // decides between the item rows and the empty-state messages.
                    val visibleItems = workspaceContentState.items.filter { item -> PlannerComposables.isVisibleForFilter(filterNow, item) }
                    // Crumbs and folders appear only without a category, and crumbs appear only
                    // below the root.
                    if (workspaceContentState.category == null) {
                        if (workspaceContentState.path.size > 1) {
                            scope.item(key = "ws-crumbs") {
                                WorkspaceCrumbs(workspaceContentState, actions, 0).Content()
                            }
                        }
                        scope.item(key = "ws-folders-label") {
                            WorkspaceCrumbs(workspaceContentState, actions, 1).Content()
                        }
                        scope.items(
                            items = workspaceContentState.folders,
                            key = PlannerNavLambda.folderKey,
                            contentType = PlannerNavLambda.folderType,
                        ) { folder ->
                            AgentItemsRenderer(folder, selectionNow, workspaceContentState, actions, 2).Content()
                        }
                    }
                    // The items label is shown only without a category. Folder and item keys come
                    // from PlannerNavLambda, and the fixed string keys must stay unique in the
                    // list.
                    if (visibleItems.isNotEmpty()) {
                        if (workspaceContentState.category == null) scope.item(key = "ws-items-label", content = PlannerLiterals.itemsLabel)
                        scope.items(
                            items = visibleItems,
                            key = PlannerNavLambda.itemKey,
                            contentType = PlannerNavLambda.itemType,
                        ) { item ->
                            DocumentPickerItems(
                                item,
                                selectionNow,
                                workspaceContentState,
                                actions,
                                itemContent,
                                1,
                            ).Content()
                        }
                    } else if (workspaceContentState.category != null) {
                        // The empty cases are tried in order. A set category gives the category
                        // message. Items that all fail the filter give the empty-tab row, so 5
                        // items hidden by the tab still show it. A folder below the root with no
                        // folders or items gives the empty-folder row. Otherwise nothing is added.
                        scope.item(key = "ws-empty-category") { StateMessageLambda(14, workspaceContentState).Content() }
                    } else if (workspaceContentState.items.isNotEmpty()) {
                        scope.item(key = "ws-empty-tab", content = PlannerLiterals.emptyTab)
                    } else if (workspaceContentState.folders.isEmpty() && workspaceContentState.path.size > 1) {
                        scope.item(key = "ws-empty-folder", content = PlannerLiterals.emptyFolder)
                    }
                    // The count item is appended after the listing when a count is present.
                    countState.value?.let { current -> scope.item { BuildIndexAction(current, 4).Content() } }
                } else {
                    scope.item { StateMessageLambda(4, resourceSource).Content() }
                }
            } else {
                // Three idle placeholder rows are shown when the workspace state is neither Failed
                // nor Content.
                scope.items(3, itemContent = LibraryPlaceholders.idleRows)
            }
        } else {
            // Three loading rows are shown while uploads are Loading or the workspace is
            // WorkspaceLoading.
            scope.items(3, itemContent = LibraryPlaceholders.loadingRows)
        }
    }
}
