/*
 * Draws one workspace entry with its click handler and nested content. Mode 0 uses
 * WorkspaceKindItem, any other mode uses folderItem, and both get the same three arguments.
 */
package app.planner.ui

import androidx.compose.runtime.Composable
import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.PlannerComponents
import app.planner.model.WorkspaceItem

private class SectionLambda(
    private val mode: Int,
    private val item: WorkspaceItem,
    private val onClick: () -> Unit,
    private val content: @Composable () -> Unit
) {
    // mode selects which of the two list item composables renders the entry.
    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> PlannerComposables.WorkspaceKindItem(item, onClick, content)
            else -> PlannerComponents.folderItem(item, onClick, content)
        }
    }
}
