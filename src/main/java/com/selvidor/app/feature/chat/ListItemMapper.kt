/*
 * Exposes a list as an index-to-value function that applies transform to the item at each
 * requested index.
 */
package com.selvidor.app.feature.chat

internal class ListItemMapper(
    private val items: List<*>,
    private val transform: (Any?) -> Any
) : Function1<Int, Any> {
    fun mapItem(index: Int): Any = transform(items[index])

    override fun invoke(index: Int): Any = mapItem(index)
}
