/*
 * Stores the arguments of a showPageRefs call and replays it with a Composer, giving Compose a
 * function it can call again to recompose that list.
 */
package app.ui.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.PlannerComposables

class PlannerListLambda(
    val items: List<*>,
    val title: String,
    val modifier: Modifier,
    val onSelect: (Any?, Any?, Any?) -> Unit,
    val onAction: (Any?) -> Unit,
    val changedFlags: Int,
    val defaultFlags: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val t = kind
        val it0 = items
        val s = title
        val m = modifier
        val o = onSelect
        val oo = onAction
        val c = changedFlags

        // Both branches make the same showPageRefs call, so kind does not change which arguments
        // are passed.
        return when (t) {

            // changedFlags gets its lowest bit set (2 becomes 3), and the incoming changed value
            // is not used.
            0 -> PlannerComposables.showPageRefs(
                it0,
                s,
                m,
                o,
                oo,
                composer,
                updateChangedFlags(c or 1),
                defaultFlags
            )

            else -> PlannerComposables.showPageRefs(
                it0,
                s,
                m,
                o,
                oo,
                composer,
                updateChangedFlags(c or 1),
                defaultFlags
            )
        }
    }
}
