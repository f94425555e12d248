/*
 * Wraps one button-like composable call as a function of composer and flags, holding its text,
 * enabled flag, modifier, click handler and flag ints. The variant field picks which of three
 * composables receives these values.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.PlannerComposables
import components.Buttons
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function2

class AgentComposableLambda(
    val text: String,
    val enabled: Boolean,
    val modifier: Modifier,
    val onClick: Function0<Unit>,
    val changed: Int,
    val defaultBits: Int,
    val variant: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {

    /**
     * Passes variant 2, so every instance built with this constructor renders the planner label.
     */
    constructor(
        text: String,
        enabled: Boolean,
        onClick: Function0<Unit>,
        modifier: Modifier,
        changed: Int,
        defaultBits: Int
    ) : this(text, enabled, modifier, onClick, changed, defaultBits, 2)

    public override fun invoke(p1: Composer?, p2: Int) {
        content(p1, p2)
    }

    fun content(composer: Composer?, changedBits: Int) {
        // Sets the lowest bit of the stored changed flags before passing them on; defaultBits is
        // passed through unchanged.
        val updated = updateChangedFlags(changed or 1)
        // Variant 0 picks the agent action button and 1 the filled button; any other value falls
        // back to the planner label.
        when (variant) {
            0 -> AgentChatComponents.ActionButton(
                updated,
                defaultBits,
                composer,
                modifier,
                text,
                onClick,
                enabled
            )

            1 -> Buttons.FilledActionButton(
                updated,
                defaultBits,
                composer,
                modifier,
                text,
                onClick,
                enabled
            )

            else -> PlannerComposables.PlannerLabel(
                updated,
                defaultBits,
                composer,
                modifier,
                text,
                onClick,
                enabled
            )
        }
    }
}
