/*
 * Dispatches a stored index to one of many composable functions that take a Composer and a
 * changed-flags Int. Each instance acts as a (Composer, Int) -> Unit lambda. The index picks the
 * target, and the flags captured at construction are replayed on every call, so repeated
 * invocations pass the same flag value each time. Any index not listed falls to
 * ComposeUtils.Content.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composer
import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.PlannerComponents
import compose.ComposeHelpers
import compose.ComposeHelpers.updateChangedFlags
import locale.LocaleManager
import app.navigation.AnnotationMapper
import parsing.JsonArrayParsers
import screen.AgentScreenKt
import app.api.ComposeScreensKt
import app.planner.ui2.ProfileScreenKt
import utils.ComposeUtils

/**
 * Re-invokes the composable selected by [index] with the stored [changedFlags].
 */
class AgentSlotWithFlags(val changedFlags: Int, val index: Int) : (Composer, Int) -> Unit {
    /**
     * The caller's changed argument is ignored. Only the flags stored at construction reach the
     * target.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val effectiveChanged = changedFlags
        when (index) {
            // OR-ing with 1 sets the lowest bit, which in Compose's changed-flags encoding tells
            // the callee not to skip. The result then goes through updateChangedFlags; for
            // example, stored flags of 0 become 1 before that call.
            0 -> AgentChatComponents.EmptyStateView(composer, updateChangedFlags(effectiveChanged or 1))
            1 -> AgentChatComponents.ThinkingIndicator(composer, updateChangedFlags(effectiveChanged or 1))
            2 -> AgentScreenKt.AgentScreenContent(composer, updateChangedFlags(effectiveChanged or 1))
            3 -> JsonArrayParsers.Content(composer, updateChangedFlags(effectiveChanged or 1))
            4 -> JsonArrayParsers.Section(composer, updateChangedFlags(effectiveChanged or 1))
            5 -> JsonArrayParsers.Panel(composer, updateChangedFlags(effectiveChanged or 1))
            6 -> AnnotationMapper.Content(composer, updateChangedFlags(effectiveChanged or 1))
            7 -> LocaleManager.spinner(composer, updateChangedFlags(effectiveChanged or 1))
            8 -> LocaleManager.Section(composer, updateChangedFlags(effectiveChanged or 1))
            9 -> merged.i_2.z(composer, updateChangedFlags(effectiveChanged or 1))
            10 -> ComposeHelpers.Content(composer, updateChangedFlags(effectiveChanged or 1))
            11 -> LocaleManager.Panel(composer, updateChangedFlags(effectiveChanged or 1))
            12 -> ComposeHelpers.Section(composer, updateChangedFlags(effectiveChanged or 1))
            13 -> PlannerComposables.Section(composer, updateChangedFlags(effectiveChanged or 1))
            14 -> PlannerComposables.Content(composer, updateChangedFlags(effectiveChanged or 1))
            15 -> LocaleManager.Content(composer, updateChangedFlags(effectiveChanged or 1))
            16 -> ComposeScreensKt.Section(composer, updateChangedFlags(effectiveChanged or 1))
            17 -> ComposeScreensKt.Content(composer, updateChangedFlags(effectiveChanged or 1))
            18 -> ProfileScreenKt.Section(composer, updateChangedFlags(effectiveChanged or 1))
            19 -> ProfileScreenKt.Content(composer, updateChangedFlags(effectiveChanged or 1))
            20 -> PlannerComposables.Panel(composer, updateChangedFlags(effectiveChanged or 1))
            // Index 21 makes the same PlannerComposables.Panel call as index 20.
            21 -> PlannerComposables.Panel(composer, updateChangedFlags(effectiveChanged or 1))
            22 -> PlannerComponents.Section(composer, updateChangedFlags(effectiveChanged or 1))
            23 -> PlannerComponents.Content(composer, updateChangedFlags(effectiveChanged or 1))
            else -> ComposeUtils.Content(composer, updateChangedFlags(effectiveChanged or 1))
        }
    }
}
