package com.selvidor.app.feature.planner

import app.planner.model.PlanDraft

/** Creates a plan from the draft, passing along the plan data already on screen, if any. */
internal class PlanCreateReference(
    private val receiver: PlannerViewModel,
) : (PlanDraft) -> Unit {
    /**
     * Any state other than ContentState passes null, so the coroutine gets no screen data.
     */
    override fun invoke(p0: PlanDraft) { receiver.applyUpdate(CreatePlanCoroutine(receiver, p0, (receiver.planStateHolder.value as? ContentState)?.data)) }
}
