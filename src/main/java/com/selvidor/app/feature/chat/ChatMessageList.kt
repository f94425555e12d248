/*
 * Restart lambda for the message section. Each invoke passes the captured lists, modifier,
 * expanded flag, both click callbacks and the TurnStage straight to ContentScreens.MessageSection.
 */
package com.selvidor.app.feature.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import screens.ContentScreens

class ChatMessageList(
    @JvmField val items: List<Any?>,
    @JvmField val modifier: Modifier,
    @JvmField val sections: List<Any?>,
    @JvmField val expanded: Boolean,
    @JvmField val onClick: Function1<Any?, Unit>,
    @JvmField val onLongClick: Function1<Any?, Unit>,
    @JvmField val inputState: TurnStage,
    @JvmField val changed: Int,
    @JvmField val changedBits: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1

        // Bit 1 is set on changed through updateChangedFlags, while changedBits passes through
        // unchanged. The Int the runtime passes in is not used.
        ContentScreens.MessageSection(
            items,
            modifier,
            sections,
            expanded,
            onClick,
            onLongClick,
            inputState,
            composer,
            updateChangedFlags(changed or 1),
            changedBits
        )
    }
}
