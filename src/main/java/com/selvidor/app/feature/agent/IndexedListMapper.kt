package com.selvidor.app.feature.agent

// Maps the list item at the given index through transform; every kind does the same.
class IndexedListMapper(private val transform: (Any?) -> Any?, private val source: List<*>, private val kind: Int) : (Int) -> Any? {
    /**
     * Indexes source directly, so p1 outside 0 until source.size throws IndexOutOfBoundsException.
     */
    override fun invoke(p1: Int): Any? = when (kind) {
        0 -> transform(source[p1])
        1 -> transform(source[p1])
        2 -> transform(source[p1])
        3 -> transform(source[p1])
        4 -> transform(source[p1])
        else -> transform(source[p1])
    }
}
