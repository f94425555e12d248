/*
 * Stores a session results state and change, back and done callbacks, and renders them through
 * ReviewContent when render is called from a composable.
 */
package com.selvidor.app.feature.planner

import androidx.compose.runtime.Composable

class PlannerSectionContent(
    private val state: SessionResults,
    private val onChange: (Any?) -> Unit,
    private val onBack: () -> Unit,
    private val onDone: () -> Unit,
    private val changed: Int,
    private val kind: Int,
) {
    @Composable
    fun render() {
        ReviewContent(state, onChange, onBack, onDone)
    }
}
