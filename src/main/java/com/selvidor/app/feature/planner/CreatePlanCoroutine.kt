/*
 * Creates a plan from the draft through the view model's repository and reports back through the
 * view model: success stores the created plan in lastNotice, and failure posts a message that uses
 * the plan list's streak and active-plan limit, both null when no list is given.
 */
package com.selvidor.app.feature.planner

import com.selvidor.app.R
import app.planner.model.PlanDraft
import app.planner.model.PlanList
import app.locale.LocaleManager
import util.StringUtils

class CreatePlanCoroutine(
    val viewModel: PlannerViewModel,
    val request: PlanDraft,
    val planList: PlanList?
) : suspend () -> Unit {

    override suspend fun invoke() {
        viewModel.repository.createPlan(request)
            .onSuccess { created ->
                viewModel.lastNotice.value = created
                if (created.shortened) {
                    // Prefers the localized context over the app context; requireNotNull throws if
                    // neither is set.
                    val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
                    requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
                    val string = ctx.getString(R.string.planner_created_shortened, created.dayCount, created.dayCountRequested)
                    viewModel.messages.value = string
                }
            }
            .onFailure { exception ->
                viewModel.messages.value = StringUtils.toFailure(exception, planList?.streak, planList?.maxActivePlans)
            }
    }
}
