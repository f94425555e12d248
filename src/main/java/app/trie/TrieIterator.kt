/*
 * Walks a trie of 32-slot arrays in both directions, keeping path as the node chain from root to
 * the leaf holding index. Each level uses 5 bits of index. next and previous reload only the
 * levels below the lowest 5-bit group that rolled over.
 */
package app.trie

import java.util.NoSuchElementException

internal class TrieIterator(
    root: Array<Any?>,
    index: Int,
    size: Int,
    internal var height: Int
) : AnnotationDao(index, size) {

    var path: Array<Any?>
    var atEnd: Boolean

    init {
        path = arrayOfNulls<Any?>(height)
        atEnd = index == size
        path[0] = root
        // At the end, the path is built for index - 1, e.g. size 40 builds it for 39.
        val i = if (atEnd) 1 else 0
        updatePath(index - i, 1)
    }

    internal fun currentValue(): Any? {
        val idx = index and 31
        return (path[height - 1] as Array<Any?>)[idx]
    }

    /**
     * With this.height 3 and start level 1, idx shr 10 and 31 picks path[1], then idx shr 5 and 31
     * picks path[2].
     */
    fun updatePath(idx: Int, height: Int) {
        var level = height
        var shift = (this.height - level) * 5
        while (level < this.height) {
            path[level] = (path[level - 1] as Array<Any?>)[idx shr shift and 31]
            shift -= 5
            level++
        }
    }

    override fun next(): Any? {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        val result = currentValue()
        index++
        if (index == size) {
            atEnd = true
            return result
        }
        var shift = 0
        // Index 32 gives shift 5, which reloads only the leaf; index 1024 gives shift 10, which
        // reloads two levels.
        while ((index shr shift and 31) == 0) {
            shift += 5
        }
        if (shift > 0) {
            val diff = shift / 5
            val targetHeight = height - 1 - diff
            updatePath(index, targetHeight + 1)
        }
        return result
    }

    override fun previous(): Any? {
        if (!hasPrevious()) {
            throw NoSuchElementException()
        }
        index--
        if (atEnd) {
            atEnd = false
            return currentValue()
        }
        var shift = 0
        // A group of all 31 marks a borrow, e.g. index 31 reloads the leaf.
        while ((index shr shift and 31) == 31) {
            shift += 5
        }
        if (shift > 0) {
            val diff = shift / 5
            val targetHeight = height - 1 - diff
            updatePath(index, targetHeight + 1)
        }
        return currentValue()
    }
}
