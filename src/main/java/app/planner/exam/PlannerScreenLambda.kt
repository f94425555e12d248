/*
 * Captures every argument of PlannerComponents.ChoiceListSection and replays them when Compose
 * invokes it as a two-argument lambda. Only the two flag values are altered on the way through.
 */
package app.planner.exam

import com.selvidor.app.feature.planner.PlannerComponents
import kotlin.jvm.internal.Lambda

class PlannerScreenLambda(
    private val items: List<*>,
    private val title: String,
    private val subtitle: String,
    private val selectedIds: Set<String>,
    private val hint: String,
    private val onAdd: v6.c_2<Any?, Any?>,
    private val onEdit: v6.c_2<Any?, Any?>,
    private val onDelete: v6.c_2<Any?, Any?>,
    private val onBack: v6.a_2<Any?>,
    private val onRefresh: v6.a_2<Any?>,
    private val onSelect: v6.a_2<Any?>,
    private val onDismiss: v6.a_2<Any?>,
    private val flags: Int,
    private val changedFlags: Int
) : Lambda<Unit>(2), Function2<b0.i_2, Int, Unit> {
    override fun invoke(composer: b0.i_2, changed: Int) {
        // The lowest bit of flags is forced on before t.b1_2.i1 is applied, so flags = 0x10 goes
        // in as 0x11, while changedFlags goes through i1 unchanged.
        val updatedFlags = t.b1_2.i1(flags or 1)
        val updatedChangedFlags = t.b1_2.i1(changedFlags)
        PlannerComponents.ChoiceListSection(
            items,
            title,
            subtitle,
            selectedIds,
            hint,
            onAdd,
            onEdit,
            onDelete,
            onBack,
            onRefresh,
            onSelect,
            onDismiss,
            composer,
            updatedFlags,
            updatedChangedFlags
        )
    }
}
