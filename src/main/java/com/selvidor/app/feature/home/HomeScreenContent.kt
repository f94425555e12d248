/*
 * Forwards its eleven parameters unchanged to PlannerScaffold and keeps no state of its own.
 */
package com.selvidor.app.feature.home

import androidx.compose.runtime.Composable

/**
 * Calls [PlannerScaffold] with the given arguments.
 */
@Composable
fun HomeScreenContent(
    state: HomeUiState,
    topPadding: Float,
    onRetry: () -> Unit,
    onSettingsClick: () -> Unit,
    onSelectTab: (HomeTab) -> Unit,
    onNewChat: () -> Unit,
    onPickImage: () -> Unit,
    onClearSearch: () -> Unit,
    onOpenFile: (DocumentSummaryDto) -> Unit,
    onSeeAll: () -> Unit,
    onBackClick: () -> Unit,
) {
    // Arguments are positional, so adding or reordering a parameter in either signature changes
    // which callback lands where.
    PlannerScaffold(
        state,
        topPadding,
        onRetry,
        onSettingsClick,
        onSelectTab,
        onNewChat,
        onPickImage,
        onClearSearch,
        onOpenFile,
        onSeeAll,
        onBackClick,
    )
}
