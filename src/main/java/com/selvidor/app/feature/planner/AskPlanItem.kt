/*
 * Shows a plan-scope card in primary-container colours whose call to action hands the given plan
 * to onAsk.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.selvidor.app.R

/** Card inviting the user to ask about the plan. */
@Composable
internal fun AskPlanItem(onAsk: (PlannerDayContent) -> Unit, plan: PlannerDayContent) {
    val body = stringResource(R.string.planner_ask_plan_body)
    val containerColor = LocalExtendedColors.current.primaryContainer
    val contentColor = LocalExtendedColors.current.onPrimaryContainer
    val cta = stringResource(R.string.chat_plan_scope_cta)
    // Remembering the lambda keyed on onAsk and plan keeps one callback instance until either
    // changes.
    PlanScopeCard(
        body,
        containerColor,
        contentColor,
        cta,
        remember(onAsk, plan) { { onAsk(plan) } }
    )
}
