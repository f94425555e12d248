/*
 * Stores one click callback, a modifier and the flags, then replays a single composable call.
 * variant 0 to 6 each pick a specific card, action, link or row composable, and any other value
 * falls through to ProfileSections.ProfileTag. Every branch gets the same content, modifier and
 * defaults.
 */
package com.selvidor.app.feature.home

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import com.selvidor.app.feature.planner.PlannerComponents
import kotlin.jvm.internal.Lambda
import app.planner.ui2.ProfileScreen
import profile.ProfileSections
import screens.ContentScreens

/** Calls one of several composables taking a click action again on recomposition; [variant] selects which one. */
class ThemedComposableLambda(
    val content: () -> Unit,
    val modifier: Modifier,
    val changed: Int,
    val defaults: Int,
    val variant: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The Int argument is ignored. Each branch passes changed with its lowest bit set through
     * updateChangedFlags.
     */
    override fun invoke(composer: Composer, ignored: Int) {
        when (variant) {
            // Values 0 to 2 select ContentScreens cards, 3 selects the planner header card, and 4
            // and 5 select ProfileScreen items.
            0 -> ContentScreens.ProfileCard(content, modifier, composer, updateChangedFlags(changed or 1), defaults)
            1 -> ContentScreens.SettingsCard(content, modifier, composer, updateChangedFlags(changed or 1), defaults)
            2 -> ContentScreens.ListCard(content, modifier, composer, updateChangedFlags(changed or 1), defaults)
            3 -> PlannerComponents.HeaderCard(content, modifier, composer, updateChangedFlags(changed or 1), defaults)
            4 -> ProfileScreen.ProfileAction(content, modifier, composer, updateChangedFlags(changed or 1), defaults)
            5 -> ProfileScreen.ProfileLink(content, modifier, composer, updateChangedFlags(changed or 1), defaults)
            // Because else catches every remaining value, a negative or out-of-range variant
            // renders ProfileTag.
            6 -> ProfileSections.ProfileRow(content, modifier, composer, updateChangedFlags(changed or 1), defaults)
            else -> ProfileSections.ProfileTag(content, modifier, composer, updateChangedFlags(changed or 1), defaults)
        }
    }
}
