package com.selvidor.app.feature.planner

/** The planner's renderers (PlannerContentLambda.kt) as the Java holders name them. */
object PlannerContentLambda {
    /** The profile's info card: login method, language, tips, version. */
    @JvmField
    val ProfileInfoCard: Any = profileInfoCardRenderer

    /** The label of the note editor's button that drops the note being written. */
    @JvmField
    val CancelNoteButton: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.common_cancel)) }

    /** The label of the note editor's button that saves the note. */
    @JvmField
    val SaveNoteButton: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.common_save)) }
    /** The workspace's "items" section label. */
    @JvmField
    val WorkspaceSectionItems: Any = workspaceSectionItemsRenderer

    /** The workspace delete dialog's delete button label. */
    @JvmField
    val DeleteWorkspaceItemButton: Any = deleteWorkspaceItemButtonRenderer

    /** The workspace dialogs' cancel button label. */
    @JvmField
    val CancelWorkspaceButton: Any = cancelWorkspaceButtonRenderer
}
