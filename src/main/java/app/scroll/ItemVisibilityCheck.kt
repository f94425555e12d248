/*
 * Defers a visibility test: each evaluate reads the ref's current element and asks owner whether
 * it is visible at index.
 */
package app.scroll

import kotlin.jvm.internal.Ref
import layout.BooleanCheck

class ItemVisibilityCheck(
    val owner: GetOrAddContinuation,
    val ref: Ref.ObjectRef<*>,
    val index: Int
) : BooleanCheck {

    override fun evaluate(): Boolean {
        val item = ref.element as UpdateBookmarkContinuation?
        return owner.isItemVisible(item, index)
    }
}
