/*
 * Holds the arguments of a PlannerComponents.paddedSection call and replays them with the given
 * composer each time it is invoked as a two-argument function.
 */
package app.chat.render

import app.runtime.RecompositionHandler
import com.selvidor.app.feature.planner.PlannerComponents

class CardContentLambda(
    val text: String,
    val onClick: (String) -> Unit,
    val tag: String,
    val modifier: m0.m_2,
    val subtitle: String,
    val icon: String,
    val style: Int,
    val action: Function0<Unit>,
    val elevation: Float,
    val color: Int,
    val enabled: Boolean,
    val flags: Int,
    val padding: Int,
    val index: Int,
) : Function2<b0.i_2, Int, Unit> {
    override fun invoke(composer: b0.i_2, changed: Int) {
        // flags goes through updateChangedFlags with bit 0 set, padding goes through it unchanged,
        // and index is passed raw. For example, flags 2 becomes 3 before the call.
        PlannerComponents.paddedSection(
            text,
            onClick,
            tag,
            modifier,
            subtitle,
            icon,
            style,
            action,
            elevation,
            color,
            enabled,
            composer,
            RecompositionHandler.updateChangedFlags(flags or 1),
            RecompositionHandler.updateChangedFlags(padding),
            index,
        )
    }
}
