/*
 * Holds two unrelated callbacks selected by kind. Kind 0 places a Placeable inside a box layout.
 * Any other kind fills a LazyColumn with a progress row, a header, one row per list element and,
 * for a finished plan, a completed section. The untyped fields are cast to different types
 * depending on kind.
 */
package layout

import com.selvidor.app.feature.home.HomeItemLambda
import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.PlannerComposables2
import com.selvidor.app.feature.planner.PlannerItemMapper
import com.selvidor.app.feature.planner.PlannerItemsLambda
import com.selvidor.app.feature.planner.QuizSortOrder
import composition.ComposeUtils
import lazy.LazyItemList
import lazy.LazyListScope
import lists.KeyFunction
import measure.LayoutDirectionHolder
import measure.Measurable
import measure.Placeable
import measure.PlacementScope
import app.planner.model.PlanProgress
import ui.ScrollState
import app.planner.compose.ItemModifierLambda

/**
 * In kind 0, items is the Placeable, onBindings the Measurable, state the direction holder and
 * colorProvider a ScrollState. Otherwise, items is the list, onBindings an optional callback,
 * state the PlanProgress and colorProvider the per-row content.
 */
class LazyColumnContentLambda(
    private val items: Any?,
    private val onBindings: Any?,
    private val state: Any?,
    private val firstIndex: Int,
    private val columnPadding: Int,
    private val colorProvider: Any?,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 0) {
            val placementScope = value as PlacementScope
            PlannerComposables.checkNotNullParameter(placementScope, "\$this\$layout")
            BoxLayout.placeInBox(
                placementScope,
                items as Placeable,
                onBindings as Measurable,
                (state as LayoutDirectionHolder).layoutDirection,
                firstIndex,
                columnPadding,
                colorProvider as ScrollState
            )
            return
        }

        val lazyScope = value as LazyListScope
        PlannerComposables.checkNotNullParameter(lazyScope, "\$this\$LazyColumn")
        val cmp = state as PlanProgress
        // Rows appear in the order they are added, so the progress row comes first, followed by
        // the header and then the list rows.
        LazyListScope.item(
            lazyScope,
            null,
            ComposeUtils.composableLambda(
                ItemModifierLambda(cmp, firstIndex, columnPadding),
                true,
                -892232597
            ),
            3
        )
        LazyListScope.item(lazyScope, null, PlannerComposables2.itemsHeader, 3)
        // The list size sets the row count, and the mapper, key function and row content all
        // capture this same list, so they share its indices.
        val list = items as List<*>
        val itemContent = colorProvider as (Any?) -> Any?
        (lazyScope as LazyItemList).items(
            list.size,
            PlannerItemMapper(0, list, QuizSortOrder.instance),
            KeyFunction(7, list),
            ComposeUtils.composableLambda(
                PlannerItemsLambda(list, list, itemContent, columnPadding, 0),
                true,
                -1091073711
            )
        )
        // Both conditions must hold: a null callback hides the footer even at 100 percent, and a
        // percent of 99 hides it even when a callback exists.
        val obj = onBindings as (() -> Any?)?
        // Extra footer items are shown only once the plan is complete.
        if (obj != null && cmp.percent >= 100) {
            LazyListScope.item(lazyScope, null, PlannerComposables2.completedHeader, 3)
            LazyListScope.item(
                lazyScope,
                null,
                ComposeUtils.composableLambda(
                    HomeItemLambda(columnPadding, 2, obj),
                    true,
                    380215101
                ),
                3
            )
        }
    }
}
