/*
 * Adds one lazy-list entry per question to the given LazyListScope, and hands the list, highlight
 * flag, selection set, both click callbacks and the mode to PlannerItemContent2, which draws each
 * entry by its index.
 */
package app.planner.exam

import androidx.compose.foundation.lazy.LazyListScope
import app.planner.model.TeacherQuestion
import app.planner.ui2.PlannerItemContent2
import com.selvidor.app.feature.chat.ChatMappers

class LazyListContentLambda(
    val items: List<TeacherQuestion>,
    val highlight: Boolean,
    val selected: Set<String>,
    val onClick: (TeacherQuestion) -> Unit,
    val onLongClick: (TeacherQuestion) -> Unit,
    val mode: Int,
) : Function1<LazyListScope, Unit> {

    override fun invoke(p1: LazyListScope) {
        val count = items.size
        // Keys and content types are looked up by index in the same items list as the count, so
        // all three describe one list; Compose needs the keys to be distinct within the list to
        // keep each row's state with the right item.
        val keyFunction = { index: Int -> ChatMappers.SOURCE_FIELD(items[index]) }
        val contentTypeFunction = { index: Int -> ChatMappers.NULL_MAPPER_26(items[index]) }
        p1.items(count, keyFunction, contentTypeFunction, itemContent = PlannerItemContent2(
                    items = items,
                    highlight = highlight,
                    selected = selected,
                    onClick = onClick,
                    onLongClick = onLongClick,
                    mode = mode
                ))
    }
}
