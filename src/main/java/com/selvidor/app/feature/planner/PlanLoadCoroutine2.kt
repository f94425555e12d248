/*
 * Coroutine body that passes the prompt's event id to the session planner repository's
 * handlePrompt and ignores the scope it is given.
 */
package com.selvidor.app.feature.planner

import kotlinx.coroutines.CoroutineScope
import app.planner.model.BreakPrompt

class PlanLoadCoroutine2(val source: SessionPlannerViewModel, val request: BreakPrompt) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        source.repo.handlePrompt(request.eventId)
    }
}
