/*
 * Renders the plan-creation sheet body: header, then an error, loading, empty state or source
 * picker depending on the loaded plan data, then a live estimate, advanced options and a generate
 * button. All form values live in MutableState fields owned by the caller, so the pickers and
 * estimate card write straight into them and recomposition picks up each change. The estimate is
 * computed twice: once from pace and daily minutes to propose a day count, copied into rangesState
 * until the user sets days by hand, and once from rangesState for display. Generating passes the
 * same states to PlannerRequestBuilder, which reads them at tap time.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import app.chat.render.CoroutineScopeHolder
import app.chat.render.WindowSize
import components.GenerateButton
import components.MaterialPicker
import components.PlannerAdvancedOptions
import components.PlannerEmpty
import components.PlannerError
import components.PlannerLoading
import app.planner.model.PlanDraft
import app.planner.model.PlanMaterials
import app.planner.model.PlanPageRange
import pickers.FolderPicker
import pickers.SourceToggle
import theme.LocalExtendedColors
import theme.SpacingLarge
import theme.SpacingMedium
import theme.SpacingScreen
import theme.SpacingSmall
import widgets.AdvancedSection
import widgets.EstimateCard
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class PlannerSheetContent(val onDismiss: () -> Unit, val maxMinutes: Int, val materialsState: MutableState<Boolean>,
                          val rangesState: MutableState<Int>,
                          val paceState: MutableState<StudyPace>,
                          val durationState: MutableState<Int>,
                          val generateState: MutableState<Boolean>,
                          val isLoading: Boolean, val titleValue: MutableState<String?>,
                          val planValue: MutableState<PlanMaterials?>,
                          val selectedMaterials: MutableState<Boolean>,
                          val dimens: WindowSize,
                          val dayRangeState: MutableState<String?>,
                          val maxSessions: Int,
                          val sessionsState: MutableState<Map<String, PlanPageRange>>,
                          val selectedIds: MutableState<List<String>>,
                          val scope: CoroutineScopeHolder,
                          val extraState: MutableState<Int>,
                          val flagState: MutableState<Int>,
                          val optionState: MutableState<Boolean>,
                          val onChange: (PlanDraft) -> Unit) {
    @Composable
    fun ColumnScope.Content() {
        // Scrolls vertically and pads for both the navigation bar and the keyboard, so the lower
        // controls stay reachable while the IME is open.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = SpacingScreen)
                .navigationBarsPadding()
                .imePadding()
        ) {
            Text(
                text = stringResource(R.string.planner_create_title),
                color = LocalExtendedColors.current.textPrimary,
                style = MaterialTheme.typography.titleLarge
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = stringResource(R.string.planner_create_subtitle),
                color = LocalExtendedColors.current.textSecondary,
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(SpacingMedium))
            // Check order matters: an error message wins over everything, a null plan means still
            // loading, and a plan with no materials shows the empty state even if it has folders.
            if (titleValue.value != null) {
                PlannerError(titleValue.value ?: "")
            } else if (planValue.value == null) {
                PlannerLoading()
            } else if (planValue.value?.materials.isNullOrEmpty()) {
                PlannerEmpty(onDismiss)
            } else {
                Column {
                    // The first callback sets the flag false (material mode), the second true
                    // (folder mode); true shows FolderPicker and switches both estimates and the
                    // generate check to the folder path.
                    SourceToggle(
                        selectedMaterials.value,
                        { selectedMaterials.value = false },
                        { selectedMaterials.value = true }
                    )
                    Spacer(Modifier.height(SpacingSmall))
                    // Pickers take about a third of the screen height
                    if (selectedMaterials.value) {
                        // The chosen folder id is stored in dayRangeState, which later feeds
                        // folderUnits and canGenerate.
                        FolderPicker(
                            dimens.height * 0.34f,
                            planValue.value?.folders ?: emptyList(),
                            dayRangeState.value,
                            { dayRangeState.value = it }
                        )
                    } else {
                        // Each range edit replaces that id's entry, since adding a pair to a map
                        // overwrites an existing key.
                        MaterialPicker(
                            dimens.height * 0.34f,
                            planValue.value?.materials ?: emptyList(),
                            selectedIds.value,
                            maxSessions,
                            sessionsState.value,
                            { id, range -> sessionsState.value = sessionsState.value + (id to range) },
                            { id: String ->
                                scope.clear()
                                // Deselecting removes both the id and its page range, so no range
                                // is left behind for a material that is no longer selected;
                                // selecting is ignored at the cap, e.g. with maxSessions 3 and
                                // three ids chosen, a fourth tap does nothing.
                                val current = selectedIds.value
                                if (id in current) {
                                    selectedIds.value = current - id
                                    sessionsState.value = sessionsState.value - id
                                } else if (current.size < maxSessions) {
                                    selectedIds.value = current + id
                                }
                            }
                        )
                    }
                }
            }
            Spacer(Modifier.height(SpacingMedium))
            // Keyed on the id list and plan so the filter reruns only when either changes; the
            // result follows the plan's material order, not selection order.
            val selectedMaterialList = remember(selectedIds.value, planValue.value) {
                (planValue.value?.materials ?: emptyList()).filter { selectedIds.value.contains(it.itemId) }
            }
            // Plannable count of the chosen folder, or 0 when no folder is chosen or its id no
            // longer matches any folder.
            val folderUnits = remember(dayRangeState.value, planValue.value) {
                (planValue.value?.folders ?: emptyList()).firstOrNull { it.folderId == dayRangeState.value }?.plannableCount ?: 0
            }
            // Proposed estimate from pace and daily minutes; only its dayCount is used, through
            // the effect below.
            val estimate = if (selectedMaterials.value) {
                PlanCalculator.buildShape(folderUnits, paceState.value, durationState.value, maxMinutes)
            } else {
                val pace = paceState.value
                val totalUnits = PlanCalculator.totalMinutes(selectedMaterialList, sessionsState.value)
                // Minutes per day stay within 5..600, days within 1..180
                val minutesPerDay = durationState.value.coerceIn(5, 600)
                // maxMinutes serves as the upper bound on days here, never above 180; the outer
                // max keeps the limit at least 1 even if maxMinutes is 0 or negative.
                val dayLimit = max(1, min(maxMinutes, 180))
                // Example: a total of 300 with multiplier 1.2 at 45 minutes a day gives ceil(360 /
                // 45) = 8 days; a total of 0 still yields 1 day, and a very large total is capped
                // at dayLimit.
                val days = ceil(totalUnits * pace.multiplier / minutesPerDay).toInt().coerceIn(1, dayLimit)
                PlanShape(
                    totalUnits,
                    days,
                    PlanCalculator.pagesPerDay(totalUnits, days),
                    minutesPerDay,
                    PlanCalculator.hasPositiveMinutes(selectedMaterialList)
                )
            }
            // While materialsState is false, each change in the proposed dayCount overwrites
            // rangesState; once the card's day callback sets it true, the user's day count is
            // kept.
            LaunchedEffect(estimate.dayCount, materialsState.value) {
                if (!materialsState.value) rangesState.value = estimate.dayCount
            }
            // Display estimate built from rangesState, so it shows hand-chosen days when set, else
            // the proposal copied in by the effect; on the first frame rangesState may still hold
            // its previous value until the effect runs.
            val shownEstimate = if (selectedMaterials.value) {
                val folderEstimate = PlanCalculator.buildShape(folderUnits, paceState.value, durationState.value, maxMinutes)
                // Folder units are multiplied by 22 for the per-day figure, e.g. 10 units over 5
                // days passes 220 and 5 to pagesPerDay; days are not clamped in this branch,
                // unlike the material branch.
                PlanShape(
                    folderEstimate.totalPages,
                    rangesState.value,
                    PlanCalculator.pagesPerDay(folderUnits * 22, rangesState.value),
                    folderEstimate.dailyMinutes,
                    true
                )
            } else {
                val days = rangesState.value
                val minutesPerDay = durationState.value
                val totalUnits = PlanCalculator.totalMinutes(selectedMaterialList, sessionsState.value)
                // Same 1..min(maxMinutes, 180) clamp as the proposal, e.g. rangesState 250 with
                // maxMinutes 200 shows 180 days.
                val clampedDays = days.coerceIn(1, max(1, min(maxMinutes, 180)))
                PlanShape(
                    totalUnits,
                    clampedDays,
                    PlanCalculator.pagesPerDay(totalUnits, clampedDays),
                    minutesPerDay.coerceIn(5, 600),
                    PlanCalculator.hasPositiveMinutes(selectedMaterialList)
                )
            }
            // Pace and duration edits change the proposal and, through the effect, the days; the
            // day callback instead pins the days by setting materialsState.
            EstimateCard(
                shownEstimate,
                paceState.value,
                durationState.value,
                maxMinutes,
                { paceState.value = it },
                { durationState.value = it },
                {
                    rangesState.value = it
                    materialsState.value = true
                }
            )
            Spacer(Modifier.height(SpacingSmall))
            // The section's expanded flag lives in generateState and is flipped on each header
            // tap.
            AdvancedSection(generateState.value, { generateState.value = !generateState.value }) {
                PlannerAdvancedOptions(extraState, flagState, optionState)
            }
            Spacer(Modifier.height(SpacingMedium))
            // A folder must be selected and ready, or at least one material selected
            val canGenerate = if (!isLoading) {
                // isLoading disables the button outright; in folder mode a stale folder id that
                // matches no folder also disables it.
                if (selectedMaterials.value) {
                    (planValue.value?.folders ?: emptyList()).any { it.folderId == dayRangeState.value && it.plannable }
                } else {
                    selectedIds.value.isNotEmpty()
                }
            } else {
                false
            }
            // The builder takes positional arguments: selectedMaterials fills useOverride,
            // selectedIds materials, sessionsState ranges, dayRangeState titleState, rangesState
            // weeks, durationState sessions, extraState targetDays, optionState useTomorrow and
            // flagState maxPerDay, so reordering either list changes what the draft contains.
            GenerateButton(
                canGenerate,
                isLoading,
                PlannerRequestBuilder(
                    scope,
                    onChange,
                    selectedMaterials,
                    selectedIds,
                    sessionsState,
                    dayRangeState,
                    rangesState,
                    durationState,
                    extraState,
                    optionState,
                    flagState
                )
            )
            Spacer(Modifier.height(SpacingLarge))
        }
    }
}
