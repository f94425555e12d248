/*
 * Lays out one agent's usage quota as a header row followed by a thin progress bar, emitted in
 * order into the column that calls it. The header combines a gradient badge holding the agent
 * icon, the agent's name over a quota label, and a used over limit count in the accent color. The
 * bar's filled width comes from the progress State rather than from the counts. Reading that State
 * during composition makes the bar recompose when it changes.
 */
package app.planner.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.t7
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import app.compose.lambda2.AlignmentConstants
import app.api.AgentIcons
import app.planner.model.AgentConfig
import app.shapes.PlannerShapes
import app.theme.CardSpacing
import app.theme.ExtendedColors
import com.selvidor.app.R
import layout.StringResources

/**
 * usedCount and limit feed only the count text, and progress feeds only the bar, so callers must
 * keep the two consistent.
 */
class QuotaCardContent(
    private val colors: ExtendedColors,
    private val usedCount: Int,
    private val limit: Int,
    private val accentColor: androidx.compose.ui.graphics.Color,
    private val quota: AgentConfig,
    private val progress: State<Float>,
) {
    @Composable
    operator fun invoke(
        scope: ColumnScope,
    ) {
        val modifier: Modifier = Modifier
        val typography = t7.a.current

        // Icon badge, agent name and usage count
        Row(
            horizontalArrangement = n.j_2.a,
            verticalAlignment = AlignmentConstants.rowVertical,
        ) {
            Box(
                modifier = modifier.size(40.dp).clip(PlannerShapes.rounded(12))
                    .background(Brush.linearGradient(colors.heroGradient, start = q0.c_2.b, end = q0.c_2.c)),
                contentAlignment = AlignmentConstants.iconAlignment,
            ) {
                Icon(
                    imageVector = AgentIcons.agentIcon(),
                    contentDescription = null,
                    modifier = modifier.size(20.dp),
                    tint = r0.q_2.c,
                )
            }

            Spacer(modifier = modifier.width(CardSpacing.iconGap))

            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = n.j_2.c,
                horizontalAlignment = AlignmentConstants.columnHorizontal,
            ) {
                Text(
                    text = quota.agentName,
                    color = colors.ink,
                    fontWeight = q1.d0_2.t,
                    style = typography.i,
                )

                Text(
                    text = StringResources.string(R.string.profile_agent_quota_label),
                    color = colors.inkSoft,
                    style = typography.n,
                )
            }

            Text(
                text = "$usedCount / $limit",
                color = accentColor,
                fontWeight = q1.d0_2.t,
                style = t7.a.current.i,
            )
        }

        Spacer(modifier = modifier.height(CardSpacing.barGap))

        // Progress track with the filled share on top
        Box(
            modifier = modifier.fillMaxWidth().height(8.dp).clip(PlannerShapes.pill())
                .background(colors.track),
            contentAlignment = AlignmentConstants.trackAlignment,
        ) {
            Box(
                modifier = modifier.fillMaxWidth(progress.value).height(8.dp).clip(PlannerShapes.pill())
                    .background(accentColor),
            )
        }
    }
}
