/*
 * Binds one library document to a string callback, so invoking it passes that document's id; both
 * kind branches do the same.
 */
package app.library.ui

import app.planner.model.LibraryDocument

class ItemSelectAction(
    private val onSelect: (String) -> Unit,
    private val item: LibraryDocument,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> onSelect(item.id)
            else -> onSelect(item.id)
        }
    }
}
