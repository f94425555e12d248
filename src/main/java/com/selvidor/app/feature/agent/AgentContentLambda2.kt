/*
 * Builds two Compose pieces of the agent screen: an onboarding profile form and the body of the
 * study style sheet. The form keeps no state of its own. It shows five text fields whose values
 * live in `MutableState` holders owned by the caller, and it uses the passed `FocusManager` to
 * step through them. The style sheet reads a `StyleUiState` and shows exactly one of four
 * branches: loading, error, the option pickers or an empty message. User choices go to
 * `StyleViewModel`, and the updated selection comes back through the same state.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import com.selvidor.app.R
import com.selvidor.app.feature.planner.ErrorState
import com.selvidor.app.feature.planner.OnboardingTextField
import components.ApplyStyleButton
import components.StyleLoadingIndicator
import components.StyleMessage
import components.StyleOptionSection
import components.StylePresetSelector
import model.StyleSelection
import style.StyleUiState
import app.diagram.StyleViewModel
import app.theme.ExtendedColors
import theme.Spacing

/** Onboarding profile form shown inside a surface card. */
@Composable
internal fun ColumnScope.OnboardingProfileFields(
    university: MutableState<String>,
    major: MutableState<String>,
    year: MutableState<String>,
    goals: MutableState<String>,
    studyStyle: MutableState<String>,
    focusManager: FocusManager,
) {
    // The fields are stacked with even spacing. Each one writes every keystroke straight into its
    // holder, so the caller always has the current values. Pressing the keyboard action on the
    // first four fields moves focus down, which depends on the fields being declared in this
    // order.
    Column(verticalArrangement = Arrangement.spacedBy(Spacing.lg)) {
        OnboardingTextField(
            value = university.value,
            onValueChange = { university.value = it },
            label = stringResource(R.string.agent_onboarding_university_label),
            why = stringResource(R.string.agent_onboarding_university_why),
            hint = stringResource(R.string.agent_onboarding_university_hint),
            onImeAction = { focusManager.moveFocus(FocusDirection.Down) },
        )
        OnboardingTextField(
            value = major.value,
            onValueChange = { major.value = it },
            label = stringResource(R.string.agent_onboarding_major_label),
            why = stringResource(R.string.agent_onboarding_major_why),
            hint = stringResource(R.string.agent_onboarding_major_hint),
            onImeAction = { focusManager.moveFocus(FocusDirection.Down) },
        )
        // Year, goals and study style pass `optional = true`. University and major do not.
        OnboardingTextField(
            value = year.value,
            onValueChange = { year.value = it },
            label = stringResource(R.string.agent_onboarding_year_label),
            why = stringResource(R.string.agent_onboarding_year_why),
            hint = stringResource(R.string.agent_onboarding_year_hint),
            onImeAction = { focusManager.moveFocus(FocusDirection.Down) },
            optional = true,
        )
        OnboardingTextField(
            value = goals.value,
            onValueChange = { goals.value = it },
            label = stringResource(R.string.agent_onboarding_goals_label),
            why = stringResource(R.string.agent_onboarding_goals_why),
            hint = stringResource(R.string.agent_onboarding_goals_hint),
            onImeAction = { focusManager.moveFocus(FocusDirection.Down) },
            optional = true,
        )
        // Last field finishes the form instead of moving on.
        OnboardingTextField(
            value = studyStyle.value,
            onValueChange = { studyStyle.value = it },
            label = stringResource(R.string.agent_onboarding_style_label),
            why = stringResource(R.string.agent_onboarding_style_why),
            hint = stringResource(R.string.agent_onboarding_style_hint),
            imeAction = ImeAction.Done,
            onImeAction = { focusManager.clearFocus() },
            optional = true,
        )
    }
}

/** Content of the study style bottom sheet. */
@Composable
internal fun ColumnScope.StudyStyleSheetContent(
    colors: ExtendedColors,
    viewModel: StyleViewModel,
    contentId: String?,
    appliedSelection: StyleSelection?,
    uiState: State<StyleUiState>,
    onApplied: (String, StyleSelection) -> Unit,
) {
    // This is a delegated read, so each use of `state` reads `uiState.value`, and the sheet
    // recomposes when the view model publishes a new state.
    val state by uiState
    Column(
        modifier = androidx.compose.foundation.layout.a_2.r(
            Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = Spacing.screenPadding)
        ),
    ) {
        Text(
            text = stringResource(R.string.style_sheet_title),
            color = colors.textPrimary,
            fontWeight = q1.d0_2.s,
            style = MaterialTheme.typography.titleMedium,
        )
        Spacer(Modifier.height(Spacing.xs))
        Text(
            text = stringResource(R.string.style_sheet_subtitle),
            color = colors.textSecondary,
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.height(Spacing.lg))
        // Copying into a local lets the compiler smart-cast `options` to non-null after the check
        // below. `successMessage` and `notice` are copied for the same reason.
        val options = state.options
        // Branch order decides what wins. If `isLoading` is true, the indicator shows even when an
        // error or options are also set. An error hides the options. The pickers appear only when
        // options are non-null and have at least one preset.
        if (state.isLoading) {
            StyleLoadingIndicator()
        } else if (state.error != null) {
            // Retrying calls `viewModel.load()` again. The error text shown comes from the state.
            ErrorState(
                title = stringResource(R.string.style_error_load_title),
                message = state.error ?: "",
                retryLabel = stringResource(R.string.style_retry),
                onRetry = { viewModel.load() },
            )
        } else if (options != null && options.presets.isNotEmpty()) {
            // Each picker gets its list, the current value from `state.selection` and a callback
            // that forwards the pick to the view model. The highlighted value only changes once
            // the view model updates the state.
            StylePresetSelector(options.presets, state.selection.presetId, { viewModel.selectPreset(it) })
            StyleOptionSection(
                stringResource(R.string.style_section_theme),
                options.themes,
                state.selection.theme,
                { viewModel.selectTheme(it) },
            )
            StyleOptionSection(
                stringResource(R.string.style_section_font),
                options.fonts,
                state.selection.font,
                { viewModel.selectFont(it) },
            )
            StyleOptionSection(
                stringResource(R.string.style_section_size),
                options.sizes,
                state.selection.size,
                { viewModel.selectSize(it) },
            )
            Spacer(Modifier.height(Spacing.md))
            val successMessage = state.successMessage
            // A success message and a notice can both be shown at once, with success above.
            if (successMessage != null) {
                StyleMessage(successMessage, colors.success, colors.successContainer)
            }
            val notice = state.notice
            if (notice != null) {
                StyleMessage(notice, colors.info, colors.infoContainer)
            }
            Spacer(Modifier.height(Spacing.md))
            // With a target, applying is pointless while the selection equals the one already applied.
            val canApply = (contentId == null ||
                state.selection != (appliedSelection ?: options.defaultSelection)) && !state.isApplying
            // For `canApply`: with no `contentId`, the button is enabled whenever nothing is being
            // applied. With a `contentId` and `appliedSelection` null, the selection is compared
            // with `options.defaultSelection`. An untouched default leaves the button disabled,
            // and changing only the font enables it. While `isApplying` is true, the button is
            // disabled and shows loading.
            ApplyStyleButton(
                label = if (contentId == null) {
                    stringResource(R.string.style_use_before_generate)
                } else {
                    stringResource(R.string.style_apply)
                },
                onClick = { viewModel.applyStyle(onApplied) },
                enabled = canApply,
                loading = state.isApplying,
            )
            Spacer(Modifier.height(Spacing.xs))
            Text(
                text = stringResource(R.string.style_free_note),
                modifier = Modifier.fillMaxWidth(),
                color = colors.textTertiary,
                style = MaterialTheme.typography.labelSmall,
            )
        } else {
            // Reached when loading has finished with no error but there are no options or no
            // presets.
            Text(
                text = stringResource(R.string.style_empty),
                modifier = Modifier.padding(vertical = Spacing.xl),
                color = colors.textSecondary,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        // Gives trailing space below whichever branch was shown, inside the scrolling column.
        Spacer(Modifier.height(Spacing.xl))
    }
}
