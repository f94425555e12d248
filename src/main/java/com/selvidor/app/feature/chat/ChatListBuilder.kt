package com.selvidor.app.feature.chat

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * Content of a chat `LazyColumn`: one row per entry of [items], keyed in
 * [BuildMode.KEYED] and without keys in [BuildMode.UNKEYED]. Every row receives
 * [onItemClick] and [selectedIndex].
 */
internal class ChatListBuilder(
    private val items: List<TimelineItem>,
    private val onItemClick: (TimelineItem) -> Unit,
    private val selectedIndex: Int,
    private val mode: BuildMode,
) : (LazyListScope) -> Unit {
    /** Whether the rows get stable keys. */
    internal enum class BuildMode { KEYED, UNKEYED }

    override fun invoke(scope: LazyListScope) {
        val list = items
        val selected = selectedIndex
        val onClick = onItemClick
        when (mode) {
            BuildMode.KEYED -> {
                // Keys come from TimelineItem.key. LazyColumn requires them to be unique within
                // the list, and duplicate keys make it throw.
                scope.items(list, key = { it.key }) { item ->
                    TimelineRow(item, onClick, selected)
                }
            }
            BuildMode.UNKEYED -> {
                // Without keys, item state follows position, so an insertion or removal shifts
                // remembered state onto neighbouring rows.
                scope.items(list) { item ->
                    TimelineRow(item, onClick, selected)
                }
            }
        }
    }
}
