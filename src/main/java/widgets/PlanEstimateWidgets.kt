package widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Card
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlanShape
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.StudyPace
import com.selvidor.app.feature.planner.OverloadWarningBanner
import com.selvidor.app.feature.planner.paceLabelRenderer
import com.selvidor.app.feature.planner.minutesValueRenderer
import androidx.compose.animation.AnimatedVisibility
import app.theme.LocalExtendedColors
import kotlin.math.ceil

/**
 * A new plan's estimate: its days and pages a day, the pace (to [onPace]), the minutes a day (to
 * [onMinutes], 5 to 600) and the day count (to [onDays], 1 to [maxDays]).
 */
@Composable
fun EstimateCard(
    estimate: PlanShape,
    pace: StudyPace,
    minutes: Int,
    maxDays: Int,
    onPace: (StudyPace) -> Unit,
    onMinutes: (Int) -> Unit,
    onDays: (Int) -> Unit,
) {
    Card {
        Column {
            Text(stringResource(R.string.planner_plan_shape, estimate.dayCount, estimate.pagesPerDay))
            // The pace asks for more minutes a day than the plan gives it when its days are too few
            // (the day count is ceil(pages x pace / minutes a day)).
            AnimatedVisibility(visible = ceil(estimate.pagesPerDay * pace.multiplier) > estimate.dailyMinutes) {
                OverloadWarningBanner(LocalExtendedColors.current, estimate, pace)(this)
            }
            Row {
                StudyPace.values().forEach { option ->
                    val label = paceLabelRenderer(option)
                    FilterChip(selected = option == pace, onClick = { onPace(option) }, label = { Text(label) })
                }
            }
            PlannerComponents.StepperField(
                stringResource(R.string.planner_minutes_field), minutes, minutesValueRenderer(minutes),
                { onMinutes(it.coerceIn(5, 600)) }, 5, currentComposer, 0,
            )
            PlannerComponents.StepperField(
                stringResource(R.string.planner_days_field), estimate.dayCount, estimate.dayCount.toString(),
                { onDays(it.coerceIn(1, maxOf(1, maxDays))) }, 1, currentComposer, 0,
            )
        }
    }
}

/** A section that opens and closes with [onToggle]; while [expanded] it shows [content]. */
@Composable
fun AdvancedSection(expanded: Boolean, onToggle: () -> Unit, content: @Composable () -> Unit) {
    Column {
        TextButton(onClick = onToggle) { Text(stringResource(R.string.planner_advanced)) }
        if (expanded) content()
    }
}
