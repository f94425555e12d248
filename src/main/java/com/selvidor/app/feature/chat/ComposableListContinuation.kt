/*
 * Captures a label, its selected and enabled state and a click callback, and when invoked with a
 * Composer draws them again through one of four action composables picked by an integer kind. The
 * public constructors only reorder arguments or fix the kind.
 */
package com.selvidor.app.feature.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.selvidor.app.feature.planner.PlannerActionButton
import com.selvidor.app.feature.planner.PlannerActionItem
import components.ChatActionItem
import kotlin.jvm.internal.Lambda
import widgets.ChatActionButton

/** Re-runs one of the label-and-action composables with its captured arguments. */
class ComposableListContinuation private constructor(
    private val kind: Int,
    private val label: String,
    private val selected: Boolean,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val changedFlags: Int,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * Takes kind explicitly; the arguments come in a different order from the primary constructor.
     */
    constructor(
        changedFlags: Int,
        kind: Int,
        label: String,
        onClick: () -> Unit,
        selected: Boolean,
        enabled: Boolean,
    ) : this(kind, label, selected, enabled, onClick, changedFlags)

    /**
     * Leaves out kind and always builds kind 1, so invoking it draws ChatActionButton.
     */
    constructor(
        selected: Boolean,
        enabled: Boolean,
        label: String,
        onClick: () -> Unit,
        changedFlags: Int,
    ) : this(1, label, selected, enabled, onClick, changedFlags)

    override fun invoke(composer: Composer, changed: Int) {
        // Kind 0 draws ChatActionItem, 1 ChatActionButton and 2 PlannerActionItem; any other
        // value, negative ones included, falls through to PlannerActionButton. Each branch sets
        // the low bit of the captured flags before passing them through updateChangedFlags.
        when (kind) {
            0 -> ChatActionItem(updateChangedFlags(changedFlags or 1), composer, label, onClick, selected, enabled)
            1 -> ChatActionButton(updateChangedFlags(changedFlags or 1), composer, label, onClick, selected, enabled)
            2 -> PlannerActionItem(updateChangedFlags(changedFlags or 1), composer, label, onClick, selected, enabled)
            else -> PlannerActionButton(updateChangedFlags(changedFlags or 1), composer, label, onClick, selected, enabled)
        }
    }
}
