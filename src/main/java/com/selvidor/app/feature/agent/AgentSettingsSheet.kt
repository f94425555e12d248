/*
 * Draws the agent settings sheet as a scrolling column inside a parent ColumnScope: a title, a row
 * of accent choices, toggle rows for compact text and haptics, and two tappable cards for memory
 * and a new conversation. The sheet keeps no state of its own. Each current value arrives as a
 * parameter, and each change leaves through a callback. The one exception is the new-conversation
 * card, which writes true into the caller's MutableState so the caller can react to it. Gaps
 * between groups come from the shared Spacing values.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import com.selvidor.app.R
import com.selvidor.app.feature.planner.memoryIcon
import icons.newConversationIcon
import app.planner.model.AccentColor
import navigation.AgentModelOptionRow
import navigation.AgentTitleRow
import app.theme.ExtendedColors
import theme.Spacing

/**
 * model only decides which accent option is marked as selected. Choosing another accent changes
 * nothing here until the caller passes the new value back on recomposition.
 */
@Composable
fun ColumnScope.AgentSettingsSheet(
    colors: ExtendedColors,
    model: AccentColor,
    onModelSelected: (AccentColor) -> Unit,
    compactText: Boolean,
    onCompactTextChange: (Boolean) -> Unit,
    hapticsEnabled: Boolean,
    onHapticsChange: (Boolean) -> Unit,
    onOpenMemory: () -> Unit,
    showNewConversationDialog: MutableState<Boolean>,
) {
    // The horizontal padding and navigationBarsPadding sit outside verticalScroll, so they stay
    // fixed while the content scrolls. The navigation bar inset keeps the last card clear of the
    // system bar.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.horizontalPadding)
            .navigationBarsPadding()
            .verticalScroll(rememberScrollState()),
    ) {
        Text(
            stringResource(R.string.agent_settings_title),
            color = colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(Spacing.sectionSpacing))
        Text(
            stringResource(R.string.agent_settings_accent_label),
            color = colors.textSecondary,
            style = MaterialTheme.typography.labelMedium,
        )
        Spacer(Modifier.height(Spacing.itemSpacing))
        Row(horizontalArrangement = Arrangement.spacedBy(Spacing.itemSpacing)) {
            // Selection is decided by equality with model. If model equals no entry, no option
            // appears selected.
            for (accent in AccentPalette.accents) {
                // Keying remember on both the callback and the accent keeps one click lambda per
                // option across recompositions. A new lambda is built only when either key
                // changes.
                AgentModelOptionRow(
                    accent,
                    accent == model,
                    remember(onModelSelected, accent) { { onModelSelected(accent) } },
                )
            }
        }
        Spacer(Modifier.height(Spacing.sectionSpacing))
        // Nothing in this sheet updates compactText or hapticsEnabled. The row shows the new state
        // only after the caller handles onCompactTextChange or onHapticsChange and passes the new
        // value back in.
        AgentTitleRow(
            stringResource(R.string.agent_settings_compact_text),
            stringResource(R.string.agent_settings_compact_text_hint),
            compactText, onCompactTextChange,
        )
        Spacer(Modifier.height(Spacing.contentPadding))
        AgentTitleRow(
            stringResource(R.string.agent_settings_haptics),
            stringResource(R.string.agent_settings_haptics_hint),
            hapticsEnabled, onHapticsChange,
        )
        Spacer(Modifier.height(Spacing.sectionSpacing))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onOpenMemory)
                .clip(MaterialTheme.shapes.large)
                .background(colors.cardBackground)
                .padding(Spacing.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null contentDescription leaves the icon without its own spoken label, so only the
            // text beside it is described.
            Icon(memoryIcon(), contentDescription = null, tint = colors.primary)
            Text(
                stringResource(R.string.agent_memory_title),
                color = colors.textPrimary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        Spacer(Modifier.height(Spacing.itemSpacing))
        // The click only sets the caller's state to true. Whatever reads showNewConversationDialog
        // must act on it and set it back to false. The lambda is remembered per MutableState
        // instance.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = remember(showNewConversationDialog) { { showNewConversationDialog.value = true } })
                .clip(MaterialTheme.shapes.large)
                .background(colors.cardBackground)
                .padding(Spacing.contentPadding),
            horizontalArrangement = Arrangement.spacedBy(Spacing.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(newConversationIcon(), contentDescription = null, tint = colors.secondary)
            Text(
                stringResource(R.string.agent_settings_new_conversation),
                color = colors.textPrimary,
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.labelLarge,
            )
        }
        // The trailing spacer adds room below the last card inside the scrolled content.
        Spacer(Modifier.height(Spacing.sectionSpacing))
    }
}
