/*
 * Builds a plan draft from the planner's mutable form states and hands it to the generate
 * callback. Each invocation reads every state at that moment, so the draft reflects whatever the
 * form holds when it is triggered, not when the builder was created. The start date and time zone
 * both come from the device's default zone, so they stay consistent with each other.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.MutableState
import app.chat.render.CoroutineScopeHolder
import app.planner.model.PlanDraft
import app.planner.model.PlanPageRange
import java.time.LocalDate
import java.time.ZoneId

class PlannerRequestBuilder(
    val plannerState: CoroutineScopeHolder,
    val onGenerate: (PlanDraft) -> Unit,
    val useOverride: MutableState<Boolean>,
    val materials: MutableState<List<String>>,
    val ranges: MutableState<Map<String, PlanPageRange>>,
    val titleState: MutableState<String?>,
    val weeks: MutableState<Int>,
    val sessions: MutableState<Int>,
    val targetDays: MutableState<Int>,
    val useTomorrow: MutableState<Boolean>,
    val maxPerDay: MutableState<Int>) : () -> Unit {
    override fun invoke() {
        plannerState.clear()
        val zone = ZoneId.systemDefault()
        // With the override on, materials and ranges are left out and the selected title is sent instead
        val selectedMaterials = if (useOverride.value) emptyList() else materials.value
        val selectedRanges = if (useOverride.value) emptyMap() else ranges.value
        val title = if (useOverride.value) titleState.value else null
        val weekCount = weeks.value
        val sessionCount = sessions.value
        val dayCount = targetDays.value
        // LocalDate.toString gives ISO yyyy-MM-dd; with useTomorrow on, the date moves one day
        // forward in the system zone, so a tap just before and just after local midnight give
        // different start dates.
        val startDate = LocalDate.now(zone).plusDays(if (useTomorrow.value) 1L else 0L).toString()
        // Region id such as Europe/Paris, the same zone used to compute startDate.
        val timezone = zone.id
        val perDay = maxPerDay.value
        // Arguments are positional, so their order must match PlanDraft's constructor parameters.
        val draft = PlanDraft(
            selectedMaterials,
            title,
            selectedRanges,
            weekCount,
            sessionCount,
            dayCount,
            startDate,
            timezone,
            perDay
        )
        onGenerate(draft)
    }
}
