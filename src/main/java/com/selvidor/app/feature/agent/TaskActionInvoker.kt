/*
 * Binds a task to a callback: mode 0 passes the whole task, other modes its id.
 */
package com.selvidor.app.feature.agent

import model.PlanTask

class TaskActionInvoker(private val onAction: (Any?) -> Unit, private val task: PlanTask, private val mode: Int) : () -> Unit {
    override fun invoke(): Unit = when (mode) {
        0 -> onAction(task)
        else -> onAction(task.id)
    }
}
