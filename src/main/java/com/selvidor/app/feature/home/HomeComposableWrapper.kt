/*
 * Holds a tab's index, title, click and long-click handlers, modifier and enabled flag, so the tab
 * can be drawn later by a bare invoke call.
 */
package com.selvidor.app.feature.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Calls [tabItem] with the stored arguments.
 */
class HomeComposableWrapper(
    private val index: Int,
    private val title: String,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val onLongClick: () -> Unit,
) {
    /**
     * Must run inside composable code, because it calls tabItem there.
     */
    @Composable
    fun invoke() {
        tabItem(
            index,
            title,
            onClick,
            modifier,
            enabled,
            onLongClick,
        )
    }
}
