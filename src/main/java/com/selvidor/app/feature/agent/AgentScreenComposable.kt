/*
 * Wraps a call to AgentScreen as a function of a composer and an int, so it can run later as
 * composable content.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.runComposable
import androidx.compose.runtime.updateChangedFlags
import ui.AgentScreen

class AgentScreenComposable(private val changedFlags: Int, private val enabled: Boolean) : (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int): Unit {
        val changed = updateChangedFlags(changedFlags or 1)
        // Renders the screen in the given composer with the flag captured at construction.
        p1.runComposable { AgentScreen(enabled) }
    }
}
