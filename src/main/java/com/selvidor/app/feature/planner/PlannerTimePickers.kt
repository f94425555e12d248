/*
 * Draws three planner settings bound to MutableState holders: a break-minutes stepper, an
 * unlock-hour stepper and an on/off switch. Each control reads its value from its state and writes
 * changes back through a setter lambda remembered in the composer. The values therefore live in
 * the state objects, which the caller owns, not in this class.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import kotlin.jvm.internal.Lambda
import app.theme.CardSpacing

class PlannerTimePickers(
    val breakMinutes: MutableState<Int>,
    val unlockHour: MutableState<Int>,
    val unlockEnabled: MutableState<Boolean>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // Skips everything when the masked changed bits equal 2 and the composer is skipping;
        // otherwise all three controls are emitted.
        if (((p2 and 0xb) == 2) && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val breakLabel = stringResource(R.string.planner_field_break, composer)
            val minutesArgs = arrayOfNulls<Any>(1)
            val minutes = breakMinutes
            // The value is read twice, once for the stepper and once as the single format
            // argument, so 15 shows in both places.
            val minutesValue = (minutes.value as Number).toInt()
            minutesArgs[0] = (minutes.value as Number).toInt()
            val minutesText = stringResource(R.string.planner_minutes_value, minutesArgs, composer)
            composer.startReplaceableGroup(1157296644)
            val minutesChanged = composer.changed(minutes)
            var onMinutesChange = composer.rememberedValue()
            val empty = Composer.Empty
            // A new setter is made only on first composition, when rememberedValue returns
            // Composer.Empty, or when the state object itself changed; otherwise the stored lambda
            // is reused.
            if (minutesChanged || onMinutesChange == empty) {
                onMinutesChange = { v: Int -> breakMinutes.value = v }
                composer.updateRememberedValue(onMinutesChange)
            }
            composer.endReplaceableGroup()
            PlannerComponents.StepperField(breakLabel, minutesValue, minutesText, onMinutesChange as (Int) -> Unit, 5, composer, 24576)
            val modifier = Modifier
            androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.d_2.h(modifier, CardSpacing.fieldGap),
                composer,
                6
            )
            // The unlock hour repeats the break pattern with its own label, format string and
            // remembered setter.
            val unlockLabel = stringResource(R.string.planner_field_unlock_hour, composer)
            val hourArgs = arrayOfNulls<Any>(1)
            val hour = unlockHour
            val hourValue = (hour.value as Number).toInt()
            hourArgs[0] = (hour.value as Number).toInt()
            val hourText = stringResource(R.string.planner_hour_value, hourArgs, composer)
            composer.startReplaceableGroup(1157296644)
            val hourChanged = composer.changed(hour)
            var onHourChange = composer.rememberedValue()
            // Reuses the Empty sentinel read above for the same first-composition test.
            if (hourChanged || onHourChange == empty) {
                onHourChange = { v: Int -> unlockHour.value = v }
                composer.updateRememberedValue(onHourChange)
            }
            composer.endReplaceableGroup()
            PlannerComponents.StepperField(unlockLabel, hourValue, hourText, onHourChange as (Int) -> Unit, 1, composer, 24576)
            androidx.compose.foundation.layout.a_2.c(
                androidx.compose.foundation.layout.d_2.h(modifier, CardSpacing.sectionGap),
                composer,
                6
            )
            val enabled = unlockEnabled
            // The cast assumes the state holds a non-null Boolean.
            val enabledValue = enabled.value as Boolean
            composer.startReplaceableGroup(1157296644)
            val enabledChanged = composer.changed(enabled)
            var onEnabledChange = composer.rememberedValue()
            if (enabledChanged || onEnabledChange == empty) {
                onEnabledChange = { v: Boolean -> unlockEnabled.value = v }
                composer.updateRememberedValue(onEnabledChange)
            }
            composer.endReplaceableGroup()
            // The switch receives only its current value and setter, with no label from this
            // block.
            PlannerComponents.SwitchField(enabledValue, onEnabledChange as (Boolean) -> Unit, composer, 0)
        }
    }
}
