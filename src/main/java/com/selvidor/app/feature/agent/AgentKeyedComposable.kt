@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import ui.KeyedContent

/** Recompose callback that runs [KeyedContent] again with the captured value and flags. */
class AgentKeyedComposable(
    private val navArgument: Long,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    /**
     * The incoming flags are ignored; the captured flags, with the lowest bit set, are passed on
     * instead.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        KeyedContent(navArgument, composer, updateChangedFlags(changed or 1))
    }
}
