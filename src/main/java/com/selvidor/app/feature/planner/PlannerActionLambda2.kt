/*
 * Holds the arguments of one DayFocusButton call, so the Compose runtime can run that call again
 * as a (Composer, Int) -> Unit restart block; invoke goes through recompose, which draws
 * DayFocusButton with the stored values.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import daynav.DayFocusButton
import kotlin.jvm.internal.Lambda
import model.DayFocus

/**
 * Redraws [DayFocusButton] with the arguments it was first drawn with; both variants do the same.
 */
class DayFocusButtonRestart(
    val dayIndex: Int?,
    val focus: DayFocus,
    val onFocusChange: (DayFocus) -> Unit,
    val changed: Int,
    val variant: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    fun recompose(composer: Composer, force: Int) {
        when (variant) {
            // OR-ing 1 into the stored changed flags sets their lowest bit, so DayFocusButton runs
            // its body again instead of skipping over unchanged arguments.
            0 -> DayFocusButton(dayIndex, focus, onFocusChange, composer, updateChangedFlags(changed or 1))
            else -> DayFocusButton(dayIndex, focus, onFocusChange, composer, updateChangedFlags(changed or 1))
        }
    }

    override fun invoke(composer: Composer, force: Int) {
        when (variant) {
            0 -> recompose(composer, force)
            else -> recompose(composer, force)
        }
    }
}
