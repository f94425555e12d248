@file:JvmName("AgentStepScreenKt")

package screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.selvidor.app.feature.agent.AgentActivity

/** One tool step of the running turn, the [index]th: its label and status, as the steps list shows them. */
@Composable
fun AgentScreen(activity: AgentActivity, index: Int) {
    Text("${activity.label} · ${activity.status ?: ""}", style = MaterialTheme.typography.bodySmall)
}
