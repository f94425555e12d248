package app.planner.ui2

/** Icons the library's document card reads from the profile's holder. */
object StringResources {
    /** The saved pages (bookmark) icon. */
    @JvmStatic
    fun savedPagesIcon(): androidx.compose.ui.graphics.vector.ImageVector = androidx.compose.material.icons.namedIcon("Filled.Bookmark")
}
