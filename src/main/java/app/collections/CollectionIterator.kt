/*
 * Steps through a RecordList, an IdentityArraySet, an IndexedCollection or an array with one
 * cursor, index. hasNext compares the cursor with the source's size, and next reads at the cursor
 * and then advances it.
 */
package app.collections

import androidx.compose.runtime.collection.IdentityArraySet
import app.lists.IndexedCollection
import java.util.NoSuchElementException

/** Read-only iterator over one of several sources; [kind] selects how [source] is read. */
class CollectionIterator(
    val kind: Int,
    val source: Any,
) : Iterator<Any?> {

    var index = 0

    /**
     * A plain array takes kind 3, which the else branches of hasNext and next handle.
     */
    constructor(array: Array<Any?>) : this(3, array)

    override fun hasNext(): Boolean = when (kind) {
        0 -> index < (source as RecordList).size()
        1 -> index < (source as IdentityArraySet<*>).size
        2 -> index < (source as IndexedCollection).size()
        else -> index < (source as Array<*>).size
    }

    override fun next(): Any? = when (kind) {
        0 -> (source as RecordList).get(index++)
        1 -> (source as IdentityArraySet<*>).values[index++]!!
        2 -> {
            // Only this kind checks the bound before reading, so reading past the end throws
            // NoSuchElementException instead of whatever get would do.
            if (!hasNext()) throw NoSuchElementException()
            (source as IndexedCollection).get(index++)
        }
        else -> try {
            (source as Array<*>)[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // This undoes the increment, so a failed read leaves index unchanged before the error
            // is rethrown as NoSuchElementException.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
