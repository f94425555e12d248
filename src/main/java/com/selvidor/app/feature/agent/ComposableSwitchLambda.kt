/*
 * Each of the eleven targets gets the same label and body, so only kind differs between instances.
 * render must run inside a composition because it is @Composable.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composable
import app.api.screenBody
import app.api.screenFooter
import app.compose.LayoutHelpers
import app.content.ContentScreens
import app.locale.LocaleManager
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerComposables

/** Renders one of several label-and-callback composables, selected by [kind]. */
class ComposableSwitchLambda(
    private val kind: Int,
    private val label: String,
    private val body: () -> Unit
) {
    @Composable
    fun render() {
        // Codes 0 through 9 each map to one target. Any other value, such as -1 or 12, falls
        // through to PlannerComponents.TeacherExamDetailScreen, so an out-of-range kind still
        // renders something.
        when (kind) {
            0 -> AgentChatComponents.TitleChip(label, body)
            1 -> LocaleManager.languagePicker(label, body)
            2 -> ContentScreens.contentPanel(label, body)
            3 -> LocaleManager.localeItem(label, body)
            4 -> screenBody(label, body)
            5 -> screenFooter(label, body)
            6 -> LayoutHelpers.header(label, body)
            7 -> LayoutHelpers.footer(label, body)
            8 -> PlannerComposables.plannerHeader(label, body)
            9 -> PlannerComponents.agentContent(label, body)
            else -> PlannerComponents.TeacherExamDetailScreen(label, body)
        }
    }
}
