package com.selvidor.app.feature.planner

import feedback.ClickFeedback
import kotlin.jvm.internal.Lambda
import model.DayFocus
import app.planner.model.PlanBlock

/**
 * Click handler shared by several planner controls; [kind] selects which one this instance runs
 * and how [first], [second] and [third] are read.
 */
@Suppress("UNCHECKED_CAST")
class PlannerClickAction(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int,
) : Lambda<Unit>(0), () -> Unit {

    /**
     * Every kind goes through run, which switches on kind again to pick the behaviour.
     */
    override fun invoke() {
        when (kind) {
            0 -> run()
            1 -> run()
            2 -> run()
            else -> run()
        }
    }

    /**
     * Each kind expects fixed types in first, second and third. A mismatch throws
     * ClassCastException at click time, not at construction.
     */
    fun run() {
        when (kind) {
            0 -> {
                // Kind 0 acts only while the focus is enabled. The handler gets a new DayFocus
                // built from 1 and third, which may be null.
                if ((first as DayFocus).isEnabled()) {
                    (second as (DayFocus) -> Unit).invoke(DayFocus(1, third as Int?))
                }
            }
            1 -> {
                // Picks the second action while a value is present, the third one otherwise.
                ((if (first != null) second else third) as () -> Unit).invoke()
            }
            2 -> {
                (first as ClickFeedback).perform()
                val hasPlan = (second as PlannerUiState).hasPlan
                val controller = third as PlannerController
                // The task number passed depends only on whether the state has a plan: 0 with a
                // plan, 1 without.
                if (hasPlan) {
                    controller.launch(ControllerTask(controller, 0))
                } else {
                    controller.launch(ControllerTask(controller, 1))
                }
            }
            else -> {
                (first as ClickFeedback).perform()
                (second as PlannerController).openBlock(third as PlanBlock)
            }
        }
    }
}
