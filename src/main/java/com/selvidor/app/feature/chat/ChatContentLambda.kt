/*
 * Turns a stored list and click callback into a function taking a composer, drawing an option list
 * when `variant` is 0 and an item list otherwise.
 */
package com.selvidor.app.feature.chat

import androidx.compose.runtime.Composer
import app.locale.LocaleManager
import androidx.compose.runtime.updateChangedFlags
import com.selvidor.app.feature.planner.PlannerComponents

class ChatContentLambda(
    private val items: List<*>,
    private val onItemClick: (Any?) -> Unit,
    private val changedFlags: Int,
    private val variant: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (variant) {
            // The `changed` argument is ignored: the captured flags, with their lowest bit set, go
            // through updateChangedFlags instead.
            0 -> LocaleManager.OptionList(items, onItemClick, composer, updateChangedFlags(changedFlags or 1))
            else -> PlannerComponents.ItemList(items, onItemClick, composer, updateChangedFlags(changedFlags or 1))
        }
    }
}
