/*
 * Builds the planner screen's lazy list. It emits two header items, then an empty-state item only
 * when there are no plans, and then one row per plan. Row keys and content types come from
 * DiagramEntry wrappers over the plan list, and PlannerItemsContent draws each row.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.lazy.LazyListScope
import com.selvidor.app.feature.chat.ChatMappers
import app.library.ui.ContentLambda
import diagram.DiagramEntry
import app.planner.model.PlanList
import app.callbacks.PlannerContentLambda

class PlannerLazyListBuilder(
    private val plans: PlanList,
    private val uiState: ContentState,
    private val onAdd: () -> Unit,
    private val flags: Int,
    private val onOpen: (String) -> Unit,
    private val onEdit: (String) -> Unit,
    private val onRemove: (String) -> Unit,
    private val onMove: (String) -> Unit,
    private val onSelect: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyList: LazyListScope) {
        // The header items come first and are always present, even when the plan list is empty.
        lazyList.item {
            ContentLambda(flags, 6, plans, uiState, onAdd)()
        }

        lazyList.item {
            PlannerContentLambda(8, plans)()
        }

        // The empty-state item is added in addition to the headers, never in place of them.
        if (plans.plans.isEmpty()) {
            lazyList.item(content = Key.emptyContent)
        }

        val keyMapper = ChatMappers.KEY_MAPPER
        val planCount = plans.plans.size
        val planItems = plans.plans
        val contentTypeMapper = ChatMappers.NULL_MAPPER_13
        // The key and content-type lookups are built over the same list that supplies the count,
        // so indices line up with the rows.
        val key1 = DiagramEntry(keyMapper, planItems, 6)
        val key2 = DiagramEntry(contentTypeMapper, planItems, 7)
        // onEdit is passed in the position PlannerItemsContent names onToggle, so toggling a row
        // calls onEdit with that plan's id.
        val content = PlannerItemsContent(planItems, onOpen, flags, onEdit, onRemove, onMove, onSelect)

        // The count is taken once per build, so adding or removing plans takes effect only when
        // the builder runs again.
        lazyList.items(
            planCount,
            key = key1,
            contentType = key2,
            itemContent = { index -> content(this, index) },
        )
    }
}
