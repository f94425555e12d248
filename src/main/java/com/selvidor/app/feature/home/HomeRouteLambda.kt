/*
 * Holds the arguments of one composable call and replays it when invoked with a Composer. variant
 * 0 calls ContentScreens.ReviewSection and any other value calls PlannerScreens.SummaryRow.
 */
package com.selvidor.app.feature.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.PlannerScreens
import kotlin.jvm.internal.Lambda
import app.planner.model.SubscriptionInfo
import screens.ContentScreens

/** Calls one of two composables again on recomposition; [variant] selects which one. */
class HomeRouteLambda(
    val weekLabel: Int,
    val value: Int,
    val viewModel: Any,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
    val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming Int is unused. The stored changed flags get their lowest bit set and go through
     * updateChangedFlags, while defaults are passed unchanged.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (variant) {
            // viewModel is cast per variant, to SubscriptionInfo here and to String otherwise, so
            // a value of the wrong type throws ClassCastException.
            0 -> ContentScreens.ReviewSection(weekLabel, value, viewModel as SubscriptionInfo, modifier, composer, updateChangedFlags(changed or 1), defaults)
            else -> PlannerScreens.SummaryRow(weekLabel, value, viewModel as String, modifier, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
