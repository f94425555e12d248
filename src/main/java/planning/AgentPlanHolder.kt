package planning

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chat.render.AccentColors
import app.planner.model.AgentPlan
import com.selvidor.app.R

/** A reply's plan: how many steps are done, then each step, ticked once done. */
@Composable
fun AgentPlanHolder(plan: AgentPlan, colors: AccentColors) {
    Column {
        val done = plan.steps.count { it.status == "done" }
        Text(stringResource(R.string.agent_plan_progress, done, plan.steps.size), style = MaterialTheme.typography.labelMedium)
        plan.steps.forEach { s -> Text("${if (s.status == "done") "✓" else "•"} ${s.title}", style = MaterialTheme.typography.bodySmall) }
    }
}
