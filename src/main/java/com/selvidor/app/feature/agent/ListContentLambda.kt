/*
 * Adapts one of two list composables to a two-argument lambda over the same items. Mode 0 renders
 * CommonUi.ItemListContent and every other mode renders AgentScreens.ListContent, both with the
 * stored changedFlags rather than invoke's changed argument.
 */
package com.selvidor.app.feature.agent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import common.CommonUi
import kotlin.jvm.internal.Lambda
import screens.AgentScreens

class ListContentLambda(
    val changedFlags: Int,
    val mode: Int,
    val items: List<Any?>
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    fun content(composer: Composer, changed: Int) {
        when (mode) {
            0 -> CommonUi.ItemListContent(items, composer, updateChangedFlags(changedFlags or 1))
            else -> AgentScreens.ListContent(items, composer, updateChangedFlags(changedFlags or 1))
        }
    }

    override fun invoke(composer: Composer, changed: Int) {
        content(composer, changed)
    }
}
