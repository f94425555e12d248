package com.selvidor.app.feature.planner

/** The planner's renderers (PlannerContentLambda.kt) as the Java holders name them. */
object PlannerContentLambda {
    /** The profile's info card: login method, language, tips, version. */
    @JvmField
    val ProfileInfoCard: Any = profileInfoCardRenderer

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
