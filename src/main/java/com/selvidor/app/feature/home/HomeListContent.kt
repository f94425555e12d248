/*
 * Builds the list from one state snapshot: fixed cards first, then sections gated by saved
 * prompts, loading and document counts.
 */
package com.selvidor.app.feature.home

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Adds the home-screen items to the list: the header cards, the
 * recent-files section and one item per document, or two loading
 * placeholders while documents load.
 */
internal fun LazyListScope.HomeListContent(
    state: HomeUiState,
    onRetry: () -> Unit,
    onSettingsClick: () -> Unit,
    onPromptSelected: (String) -> Unit,
    onManagePrompts: () -> Unit,
    onOpenFile: (DocumentSummaryDto) -> Unit,
    onNewChat: () -> Unit,
    onSeeAll: () -> Unit,
    onPickImage: () -> Unit,
    onQuickAction: () -> Unit,
) {
    item { greetingCard(state, onRetry, onSettingsClick) }

    if (state.profile.items.isNotEmpty()) item {
        savedPromptsContent(state, onPromptSelected, onManagePrompts)
    }
    item {
        quickActionCard(state, onOpenFile, onNewChat, onSeeAll)
    }

    item {
        HomeTapCard(onPickImage, onSeeAll)
    }

    item {
        recentHeader(state, onSettingsClick)
    }

    item {
        HomeItemLambda(0, onQuickAction).renderItem(this)
    }

    // Hidden while loading, so the count row appears only once a positive total is known.
    if (!state.docsLoading && state.totalDocs > 0) item {
        metaRow(state)
    }

    // Shown during loading so the placeholders sit under it; dropped when loading is done and no
    // documents came back.
    if (state.docsLoading || state.realDocs.isNotEmpty()) item {
        HomeItemLambda(1, onSeeAll).renderItem(this)
    }

    if (state.docsLoading) {
        items(2) { LoadingPlaceholder() }
    } else {
        // No keys are given, so items are identified by position and each one reads realDocs at
        // its index.
        items(state.realDocs.size) { index -> HomeDocumentItem(state, onOpenFile, index) }
    }
}
