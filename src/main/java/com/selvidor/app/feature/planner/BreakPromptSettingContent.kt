/*
 * Draws the break-prompt setting as a title and description beside a switch that is on while
 * prompts are not disabled. Flipping it sets isSaving, then in scope asks the repository to store
 * the opposite of promptsDisabled, puts any failure message into draft and clears isSaving.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun BreakPromptSettingContent(
    promptsDisabled: Boolean,
    colors: ExtendedColors,
    isSaving: MutableState<Boolean>,
    scope: CoroutineScope,
    draft: MutableState<String?>,
    repo: PlanRepository
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1f gives the text column the width the spacer and switch leave, so long text
        // wraps rather than crowding the switch.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = stringResource(R.string.break_prompt_setting_title),
                color = colors.ink,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
            Spacer(modifier = Modifier.height(2.dp))
            Text(
                text = stringResource(R.string.break_prompt_setting_body),
                color = colors.inkSoft,
                style = MaterialTheme.typography.bodySmall
            )
        }
        Spacer(modifier = Modifier.width(StudyDimens.SpacingMedium))
        // Checked follows promptsDisabled as passed in, so the switch moves only once the caller
        // supplies the stored value.
        Switch(
            checked = !promptsDisabled,
            onCheckedChange = {
                isSaving.value = true
                scope.launch {
                    // A successful save sets draft to null, clearing an earlier error; so does a
                    // failure with no message.
                    draft.value = repo.setBreakPromptsDisabled(!promptsDisabled).exceptionOrNull()?.message
                    isSaving.value = false
                }
            },
            enabled = !isSaving.value,
            colors = SwitchDefaults.colors(checkedTrackColor = colors.accent)
        )
    }
}
