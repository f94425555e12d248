/*
 * Applies either a whole plan or a single step update to an AgentMessage and returns a copy. A
 * source of the wrong type for the mode makes the cast throw ClassCastException.
 */
package com.selvidor.app.feature.agent

import app.planner.model.AgentMessage
import app.planner.model.AgentPlan
import app.planner.model.AgentStep
import app.planner.model.ContentPart

class MessageTransform(private val mode: Int, private val source: ContentPart) {
    fun transform(message: AgentMessage): AgentMessage {
        return if (mode == 0) {
            val plan = source as app.planner.model.Plan
            message.copy(
                plan = AgentPlan(plan.steps)
            )
        } else {
            val step = source as app.planner.model.Step
            message.copy(
                plan = message.plan?.let { old ->
                    AgentPlan(
                        old.steps.map {
                            // Only steps whose id matches take the new status and note, and each
                            // keeps its old title. For example, steps a and b with an update for b
                            // leave a as it was and change b. An unmatched id leaves every step as
                            // it was.
                            if (it.id == step.id) AgentStep(it.id, it.title, step.status, step.note)
                            else it
                        }
                    )
                } ?: AgentPlan(emptyList<AgentStep>())
            )
        }
    }
}
