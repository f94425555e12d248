/*
 * Captures a change callback, a modifier, changed flags and a default mask. When invoked, it draws
 * either the chat entry form or the planner entry form with them, depending on an integer kind.
 */
package com.selvidor.app.feature.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.PlannerEntryForm
import components.ChatEntryForm
import kotlin.jvm.internal.Lambda

/** Re-runs a form composable with its captured callback, modifier and default mask. */
class PlannerKeyHolder(
    private val onChange: (Any?) -> Unit,
    private val modifier: Modifier,
    private val changedFlags: Int,
    private val defaultMask: Int,
    private val kind: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 draws ChatEntryForm and every other value draws PlannerEntryForm. The low bit is
        // set on the captured flags before they pass through updateChangedFlags.
        when (kind) {
            0 -> ChatEntryForm(onChange, modifier, composer, updateChangedFlags(changedFlags or 1), defaultMask)
            else -> PlannerEntryForm(onChange, modifier, composer, updateChangedFlags(changedFlags or 1), defaultMask)
        }
    }
}
