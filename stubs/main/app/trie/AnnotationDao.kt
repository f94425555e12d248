// Stand-in for kotlinx.collections.immutable's AbstractListIterator under the name the decompiler
// gave it (app.trie.AnnotationDao): a read-only list iterator at [index] of [size] elements.
package app.trie

abstract class AnnotationDao(var index: Int, var size: Int) : ListIterator<Any?> {
    override fun hasNext(): Boolean = index < size

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previousIndex(): Int = index - 1
}
