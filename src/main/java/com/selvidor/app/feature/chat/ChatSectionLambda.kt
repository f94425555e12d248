/*
 * Puts one of two planner composables behind a single callable, chosen only by which constructor
 * was used. Both public constructors take the same values in a different order.
 */
package com.selvidor.app.feature.chat

import androidx.compose.runtime.Composable
import com.selvidor.app.feature.planner.PlannerMenu
import app.planner.model.PageScope
import screens.ShowPlannerContent

class ChatSectionLambda private constructor(
    private val variant: Int,
    private val title: String,
    private val scope: PageScope,
    private val subtitle: String,
    private val hint: String,
    private val onAction: () -> Unit,
) {
    /**
     * onAction last: sets variant 1, which renders PlannerMenu.
     */
    constructor(
        title: String,
        scope: PageScope,
        subtitle: String,
        hint: String,
        onAction: () -> Unit,
    ) : this(1, title, scope, subtitle, hint, onAction)

    /**
     * onAction third: sets variant 0, which renders ShowPlannerContent.
     */
    constructor(
        title: String,
        scope: PageScope,
        onAction: () -> Unit,
        subtitle: String,
        hint: String,
    ) : this(0, title, scope, subtitle, hint, onAction)

    @Composable
    fun renderRow() {
        when (variant) {
            // Variant 0 passes onAction third; any other variant passes it last.
            0 -> ShowPlannerContent(title, scope, onAction, subtitle, hint)
            else -> PlannerMenu(title, scope, subtitle, hint, onAction)
        }
    }

    @Composable
    operator fun invoke() = renderRow()
}
