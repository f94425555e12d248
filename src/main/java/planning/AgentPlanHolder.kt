package planning

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.selvidor.app.feature.agent.planStepItems
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.chat.render.AccentColors
import app.planner.model.AgentPlan
import com.selvidor.app.R

/** A reply's plan: how many steps are done, then each step as its plan-step row (status icon, title, note). */
@Composable
fun AgentPlanHolder(plan: AgentPlan, colors: AccentColors) {
    val palette = remember(colors) {
        accent.StudyAiAccentColors(Color(colors.solid.toULong()), Color(colors.container.toULong()), Color(colors.onContainer.toULong()))
    }
    Column {
        val done = plan.steps.count { it.status == "done" }
        Text(stringResource(R.string.agent_plan_progress, done, plan.steps.size), style = MaterialTheme.typography.labelMedium)
        // Inside the conversation's list, so bounded in height.
        LazyColumn(Modifier.heightIn(max = 480.dp)) { planStepItems(plan.steps, palette, System.currentTimeMillis(), false) {} }
    }
}
