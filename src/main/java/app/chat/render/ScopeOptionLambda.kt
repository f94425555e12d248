/*
 * Stored option-row call that can be re-run: invoking it ignores the incoming changed value and
 * passes the captured arguments to PlanListItem, with the flags' low bit set and defaults
 * unchanged.
 */
package app.chat.render

import com.selvidor.app.feature.planner.PlannerComposables

import recompose.RecomposeScopeImpl

import app.planner.content.Composer

class ScopeOptionLambda(
    val title: String, val subtitle: String,
    val selected: Boolean, val activeColor: Long, val inactiveColor: Long,
    val onSelect: () -> Unit, val icon: ((Composer, Int) -> Unit)?, val flags: Int, val defaults: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        PlannerComposables.PlanListItem(title, subtitle, selected, activeColor, inactiveColor, onSelect, icon, composer,
            RecomposeScopeImpl.adjustFlags(flags or 1), defaults
        )
    }
}
