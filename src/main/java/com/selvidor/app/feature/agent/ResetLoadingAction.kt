/*
 * Runs the wrapped action first, then sets the loading flag to false.
 */
package com.selvidor.app.feature.agent

import app.planner.content.i1_2

class ResetLoadingAction(
    private val dispatch: () -> Unit,
    private val isLoading: i1_2<Boolean>
) : () -> Unit {
    override fun invoke() {
        dispatch()
        isLoading.value = false
    }
}
