/*
 * Restart lambda that draws ContentScreens.PanelRow with the captured size and three callbacks. It
 * sets bit 1 on flags through updateChangedFlags and passes changed as is.
 */
package com.selvidor.app.feature.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda
import screens.ContentScreens

class ChatPanelBlock(
    @JvmField val size: Float,
    @JvmField val first: () -> Unit,
    @JvmField val second: () -> Unit,
    @JvmField val third: () -> Unit,
    @JvmField val flags: Int,
    @JvmField val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1

        ContentScreens.PanelRow(
            size,
            first,
            second,
            third,
            composer,
            updateChangedFlags(flags or 1),
            changed
        )
    }
}
