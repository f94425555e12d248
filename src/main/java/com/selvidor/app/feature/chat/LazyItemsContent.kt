/*
 * Renders one lazy-list row, choosing a document row or a chat session row by kind.
 */
package com.selvidor.app.feature.chat

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.planner.model.ChatSessionSummary
import app.planner.model.LibraryDocument

internal class LazyItemsContent(
    val kind: Int,
    private val items: List<*>,
    private val itemContent: (Any?) -> Unit
) {
    @Composable
    fun LazyItemScope.RenderItem(index: Int) {
        when (kind) {
            // Kind 0 means LibraryDocument. Every other kind casts to ChatSessionSummary, and the
            // cast throws if the item has another type.
            0 -> DocumentSelectionRow(items[index] as LibraryDocument, itemContent)
            else -> ChatSessionRow(items[index] as ChatSessionSummary, itemContent)
        }
    }
}
