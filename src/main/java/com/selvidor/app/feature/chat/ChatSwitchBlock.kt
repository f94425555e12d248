/*
 * Restart lambda for a family of composables that all take a Modifier, the Composer and two change
 * masks, chosen by kind. The flag mask is computed once before the when, so every branch receives
 * the same values: changed with bit 1 set, and changedBits unchanged. Kinds 0 to 9 each have a
 * branch, and any other kind, including negative ones, falls through to
 * PlannerComponents.SwitchFooter.
 */
package com.selvidor.app.feature.chat

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerComposables
import common.SharedComposables
import kotlin.jvm.internal.Lambda
import app.planner.ui2.ProfileScreenKt
import screens.ContentScreens
import widgets.WidgetComposables

class ChatSwitchBlock(
    @JvmField val modifier: Modifier,
    @JvmField val changed: Int,
    @JvmField val changedBits: Int,
    @JvmField val kind: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        // The Int the runtime passes in is never read, and only the stored changed and changedBits
        // feed the call.
        val changedFlags = updateChangedFlags(changed or 1)
        when (kind) {
            // Kind 0 is the only branch that reaches ContentScreens. Kinds 1 and 2 go to
            // SharedComposables, kinds 5 and 7 to PlannerComposables, kind 6 to ProfileScreenKt,
            // and kind 9 to PlannerComponents.
            0 -> ContentScreens.SwitchHeader(
                modifier,
                composer,
                changedFlags,
                changedBits
            )

            1 -> SharedComposables.SwitchRow(
                modifier,
                composer,
                changedFlags,
                changedBits
            )

            2 -> SharedComposables.SwitchRowSecondary(
                modifier,
                composer,
                changedFlags,
                changedBits
            )

            // Kinds 3 and 4 call the same composable with the same arguments, so they draw the
            // same thing.
            3 -> WidgetComposables.SwitchItem(
                modifier,
                composer,
                changedFlags,
                changedBits
            )

            4 -> WidgetComposables.SwitchItem(
                modifier,
                composer,
                changedFlags,
                changedBits
            )

            5 -> PlannerComposables.SwitchGroup(
                modifier,
                composer,
                changedFlags,
                changedBits
            )

            6 -> ProfileScreenKt.SwitchCard(
                modifier,
                composer,
                changedFlags,
                changedBits
            )

            7 -> PlannerComposables.SwitchTile(
                modifier,
                composer,
                changedFlags,
                changedBits
            )

            8 -> e7.x.m(
                modifier,
                composer,
                changedFlags,
                changedBits
            )

            9 -> PlannerComponents.SwitchBar(
                modifier,
                composer,
                changedFlags,
                changedBits
            )

            else -> PlannerComponents.SwitchFooter(
                modifier,
                composer,
                changedFlags,
                changedBits
            )
        }
    }
}
