package com.selvidor.app.feature.planner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.FilterChip
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.planner.model.PageScope

/** An action as a selectable row: [label] with a radio mark showing [selected]; choosing it runs [onClick]. */
@Composable
fun ActionSelectRow(label: String, onClick: () -> Unit, selected: Boolean, enabled: Boolean) {
    Row(Modifier.selectable(selected = selected, enabled = enabled, onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected = selected, onClick = onClick, enabled = enabled)
        Text(label)
    }
}

/** An action as a chip: [label], marked when [selected]; tapping it runs [onClick]. */
@Composable
fun ActionSelectChip(label: String, onClick: () -> Unit, selected: Boolean, enabled: Boolean) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(label) }, enabled = enabled)
}

/** A planner action as a selectable row, for callers that hold the composer; the restart lambda replays it. */
fun PlannerActionItem(changed: Int, composer: Composer, label: String, onClick: () -> Unit, selected: Boolean, enabled: Boolean) {
    val c = composer.startRestartGroup(0x6d1c0a03)
    c.runComposable { ActionSelectRow(label, onClick, selected, enabled) }
    (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.chat.ComposableListContinuation(changed, 2, label, onClick, selected, enabled)
}

/** A planner action as a chip, for callers that hold the composer; the restart lambda replays it. */
fun PlannerActionButton(changed: Int, composer: Composer, label: String, onClick: () -> Unit, selected: Boolean, enabled: Boolean) {
    val c = composer.startRestartGroup(0x6d1c0a04)
    c.runComposable { ActionSelectChip(label, onClick, selected, enabled) }
    (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.chat.ComposableListContinuation(changed, 3, label, onClick, selected, enabled)
}

/**
 * A planner menu entry: [title], [subtitle], the pages of [scope] and [hint]; tapping it runs
 * [onAction].
 */
@Composable
fun PlannerMenu(title: String, scope: PageScope, subtitle: String, hint: String, onAction: () -> Unit) {
    Column(Modifier.clickable(onClick = onAction)) {
        Text(title)
        if (subtitle.isNotEmpty()) Text(subtitle)
        Text("${scope.pageFrom}–${scope.pageTo}")
        if (hint.isNotEmpty()) Text(hint)
    }
}

/** A text field keeping what was typed; each edit goes to [onChange]. */
@Composable
fun EntryField(onChange: (Any?) -> Unit, modifier: Modifier) {
    val text = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf("") }
    androidx.compose.material3.OutlinedTextField(value = text.value, onValueChange = { text.value = it; onChange(it) }, modifier = modifier)
}

/**
 * The planner's entry form, for callers that hold the composer: a text field keeping what was
 * typed, each edit handed to [onChange]. Bit 1 of [defaults]: no modifier given.
 */
fun PlannerEntryForm(onChange: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int, defaults: Int) {
    val c = composer.startRestartGroup(0x6d1c0a06)
    c.runComposable { EntryField(onChange, if (defaults and 2 != 0) Modifier else modifier) }
    (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.chat.PlannerKeyHolder(onChange, modifier, changed, defaults, 1)
}
