package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.planner.model.PlanMaterial
import app.planner.model.PlanPageRange
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerTimePickers

/** The new-plan sheet's load error: [message]. */
@Composable
fun PlannerError(message: String) {
    Text(message, color = MaterialTheme.colorScheme.error)
}

/** The new-plan sheet while its materials load. */
@Composable
fun PlannerLoading() {
    CircularProgressIndicator()
}

/** The new-plan sheet with nothing to plan from; [onDismiss] closes it. */
@Composable
fun PlannerEmpty(onDismiss: () -> Unit) {
    Column {
        Text(stringResource(R.string.planner_empty_title))
        Text(stringResource(R.string.planner_empty_body))
        TextButton(onClick = onDismiss) { Text(stringResource(R.string.common_close)) }
    }
}

/**
 * The documents a plan can be made of, in a list at most [maxHeight] dp high: tapping one hands
 * its id to [onToggle]; a selected one shows its page range, edited through [onRange].
 * [maxSelected] is the cap the caller keeps.
 */
@Composable
fun MaterialPicker(
    maxHeight: Float,
    materials: List<PlanMaterial>,
    selectedIds: List<String>,
    maxSelected: Int,
    ranges: Map<String, PlanPageRange>,
    onRange: (String, PlanPageRange) -> Unit,
    onToggle: (String) -> Unit,
) {
    Column(Modifier.heightIn(max = maxHeight.dp).verticalScroll(rememberScrollState())) {
        materials.forEach { material ->
            val selected = material.itemId in selectedIds
            Row(Modifier.toggleable(value = selected, onValueChange = { onToggle(material.itemId) })) {
                Checkbox(checked = selected, onCheckedChange = null)
                Text(material.title)
            }
            if (selected) {
                val range = ranges[material.itemId] ?: PlanPageRange(null, null)
                Row {
                    OutlinedTextField(
                        value = range.from?.toString() ?: "",
                        onValueChange = { onRange(material.itemId, PlanPageRange(it.filter(Char::isDigit).toIntOrNull(), range.to)) },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.planner_range_from)) },
                    )
                    OutlinedTextField(
                        value = range.to?.toString() ?: "",
                        onValueChange = { onRange(material.itemId, PlanPageRange(range.from, it.filter(Char::isDigit).toIntOrNull())) },
                        modifier = Modifier.weight(1f),
                        label = { Text(stringResource(R.string.planner_range_to)) },
                    )
                }
            }
        }
    }
}

/** The new-plan sheet's more options: break minutes, the hour days unlock at and the start-tomorrow switch. */
@Composable
fun PlannerAdvancedOptions(breakMinutes: MutableState<Int>, unlockHour: MutableState<Int>, startTomorrow: MutableState<Boolean>) {
    PlannerTimePickers(breakMinutes, unlockHour, startTomorrow)(currentComposer, 0)
}

/** The new-plan sheet's create button: tappable when [enabled], a spinner while [loading]. */
@Composable
fun GenerateButton(enabled: Boolean, loading: Boolean, onClick: () -> Unit) {
    Button(onClick = onClick, enabled = enabled) {
        if (loading) CircularProgressIndicator() else Text(stringResource(R.string.planner_create_button))
    }
}
