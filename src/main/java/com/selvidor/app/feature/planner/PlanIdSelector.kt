/*
 * Turns a selected id into a status change on the editor view model: kind 0 sets status 4, kind 2
 * sets 2, and any other kind sets 1.
 */
package com.selvidor.app.feature.planner

class PlanIdSelector(val store: PlanEditorViewModel, val kind: Int) : (String) -> Unit {
    fun onSelect(id: String) {
        when (kind) {
            0 -> store.changeStatus(id, 4)
            1 -> store.changeStatus(id, 1)
            2 -> store.changeStatus(id, 2)
            else -> store.changeStatus(id, 1)
        }
    }

    public override fun invoke(p1: String) {
        onSelect(p1)
    }
}
