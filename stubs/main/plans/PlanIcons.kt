// Stand-in for Material icon getters under an invented holder (plans.PlanIcons): the plan
// cards' icons.
package plans

import androidx.compose.material.icons.namedIcon
import androidx.compose.ui.graphics.vector.ImageVector

object PlanIcons {
    /** The study planner's icon. */
    @JvmStatic fun plannerIcon(): ImageVector = namedIcon("Filled.CalendarMonth")

    /** The subscription plans' icon. */
    @JvmStatic fun plansIcon(): ImageVector = namedIcon("Filled.WorkspacePremium")
}
