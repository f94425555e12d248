/*
 * Lays out the agent memory sheet inside the caller's column: two length-bounded text fields,
 * their counters, and a save button. All state belongs to the caller: this code only reads and
 * writes userText and memoryText and calls back through the given lambdas. The close button runs
 * whatever function dismissAction holds at click time. Saving compares the edited text with the
 * stored AgentMemory, calls onSave only when something differs, and then calls onClear on every
 * press.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import app.planner.model.AgentMemory
import app.theme.ExtendedColors
import theme.Spacing

/**
 * Content of the agent memory bottom sheet: a title row with a close button, the user and memory
 * text fields with their length counters, and a save button.
 */
@Composable
fun ColumnScope.AgentMemorySheetContent(
    colors: ExtendedColors,
    userMaxLength: Int,
    userText: MutableState<String>,
    memoryMaxLength: Int,
    memoryText: MutableState<String>,
    memory: AgentMemory,
    onSave: (String, String) -> Unit,
    onClear: () -> Unit,
    dismissAction: MutableState<() -> Unit>,
) {
    // The column owns its own scroll state, and imePadding with navigationBarsPadding keeps the
    // fields and button clear of the keyboard and system bars when space is short.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.extraLarge)
            .navigationBarsPadding()
            .imePadding()
            .verticalScroll(rememberScrollState()),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.agent_memory_title),
                color = colors.textPrimary,
                style = MaterialTheme.typography.titleMedium,
            )
            // The remembered lambda reads dismissAction.value only when clicked, so if the caller
            // later stores a different function in it, that function runs without a new lambda
            // being built here.
            IconButton(onClick = remember(dismissAction) { { dismissAction.value() } }) {
                Icon(Icons.Filled.Close, contentDescription = null, tint = colors.textPrimary)
            }
        }

        Spacer(modifier = Modifier.height(Spacing.medium))
        Text(
            text = stringResource(R.string.agent_memory_user_label),
            color = colors.textPrimary,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(modifier = Modifier.height(Spacing.small))
        // Example: with userMaxLength 200, a paste that would make the text 201 characters long is
        // dropped whole, and the field keeps its previous text instead of a truncated version.
        OutlinedTextField(
            value = userText.value,
            // Input beyond the maximum length is rejected.
            onValueChange = remember(userMaxLength, userText) {
                { value: String -> if (value.length <= userMaxLength) userText.value = value }
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.agent_memory_user_placeholder)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            maxLines = 5,
            minLines = 3,
        )
        // Shows the current length against the limit through the agent_memory_counter format
        // string, for example 37 and 200. It reads userText.value, so it updates after every
        // accepted edit.
        Text(
            text = stringResource(R.string.agent_memory_counter, userText.value.length, userMaxLength),
            modifier = Modifier.padding(top = 4.dp),
            color = colors.textSecondary,
            style = MaterialTheme.typography.labelSmall,
        )

        Spacer(modifier = Modifier.height(Spacing.medium))
        Text(
            text = stringResource(R.string.agent_memory_memory_label),
            color = colors.textPrimary,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(modifier = Modifier.height(Spacing.small))
        // Follows the same length rule with memoryMaxLength. The wider line range of 4 to 8 and
        // ImeAction.Done make this the last, larger field.
        OutlinedTextField(
            value = memoryText.value,
            // Input beyond the maximum length is rejected.
            onValueChange = remember(memoryMaxLength, memoryText) {
                { value: String -> if (value.length <= memoryMaxLength) memoryText.value = value }
            },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(stringResource(R.string.agent_memory_memory_placeholder)) },
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            maxLines = 8,
            minLines = 4,
        )
        Text(
            text = stringResource(R.string.agent_memory_counter, memoryText.value.length, memoryMaxLength),
            modifier = Modifier.padding(top = 4.dp),
            color = colors.textSecondary,
            style = MaterialTheme.typography.labelSmall,
        )

        Spacer(modifier = Modifier.height(Spacing.large))
        // The keys include onSave, onClear and memory, so a new callback or a new stored snapshot
        // rebuilds the click handler and it does not keep calling old ones.
        Button(
            onClick = remember(userText, memory, memoryText, onSave, onClear) {
                {
                    // Example: the stored values are userPrompt "a" and agentMemory "b". If the
                    // fields still read "a" and "b", onSave is skipped. Editing either field makes
                    // onSave run with both current values.
                    if (userText.value != memory.userPrompt || memoryText.value != memory.agentMemory) {
                        onSave(userText.value, memoryText.value)
                    }
                    // Runs after the optional save on every press, including when nothing changed.
                    onClear()
                }
            },
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(stringResource(R.string.agent_memory_save))
        }
        Spacer(modifier = Modifier.height(Spacing.large))
    }
}
