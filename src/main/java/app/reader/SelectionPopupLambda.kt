/*
 * A composable function object that holds a selection, a label, flags and callbacks. When invoked,
 * it hands them together with the composer to SelectionMenu.showSelectionMenu. The changed
 * argument is ignored.
 */
package app.reader

import app.planner.content.Composer

private class SelectionPopupLambda(
    private val selectionState: ReaderSelection,
    private val label: String,
    private val isExpanded: Boolean,
    private val isEnabled: Boolean,
    private val onDismiss: () -> Unit,
    private val onLabelClick: (String) -> Unit,
    private val onShow: () -> Unit,
    private val onHide: () -> Unit,
    private val onToggle: () -> Unit,
    private val onAction: () -> Unit,
) : (Composer, Int) -> Unit {

    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        SelectionMenu.showSelectionMenu(
            selectionState = selectionState,
            label = label,
            isExpanded = isExpanded,
            isEnabled = isEnabled,
            onDismiss = onDismiss,
            onLabelClick = onLabelClick,
            onShow = onShow,
            onHide = onHide,
            onToggle = onToggle,
            onAction = onAction,
            composer = composer,
        )
    }
}
