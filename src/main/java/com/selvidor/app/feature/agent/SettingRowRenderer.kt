/*
 * Renders one of four setting rows chosen by kind, casting the stored values to the types that row
 * takes. Kind 0 gives a title row with a toggle, 1 an option item, 2 a locale picker, and any
 * other kind a day-completion row. The roles of extra, content and callback change with kind, so
 * values of the wrong type show up as a ClassCastException rather than a compile error.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composable
import locale.LocalePicker
import app.planner.model.DayCompletion
import navigation.AgentOptionItem
import navigation.AgentTitleRow
import navigation.DayCompletionRow

private class SettingRowRenderer(
    private val kind: Int,
    private val enabled: Boolean,
    private val extra: Any?,
    private val content: Any,
    private val callback: Any,
) {

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> AgentTitleRow(content as String, extra as String, enabled, callback as (Boolean) -> Unit)
            // extra is cast to Int?, so null is accepted for this kind.
            1 -> AgentOptionItem(content as String, enabled, extra as Int?, callback as () -> Unit)
            2 -> LocalePicker(enabled, content as List<*>, callback as (String) -> Unit, extra as () -> Unit)
            else -> DayCompletionRow(content as DayCompletion, enabled, extra as () -> Unit, callback as () -> Unit)
        }
    }
}
