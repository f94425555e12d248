package com.selvidor.app.feature.home

import androidx.compose.foundation.combinedClickable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.planner.model.SubscriptionInfo
import app.theme.ExtendedColors

/** The centre of the home library card's ring: ready documents of all documents, as "3/4". */
@Composable
fun androidx.compose.foundation.layout.BoxScope.LibraryProgressLabel(ready: Int, total: Int, colors: ExtendedColors) {
    ProgressRingLabel(ready, total, colors)
}

/** The plan's days left, as the home library card shows them. */
fun SubscriptionInfo.label(): String = expiryText()

/** One tab of a tab row: its title; a tap selects it, a long press runs [onLongClick]. */
@Composable
fun tabItem(
    index: Int,
    title: String,
    onClick: () -> Unit,
    modifier: androidx.compose.ui.Modifier,
    enabled: Boolean,
    onLongClick: () -> Unit,
) {
    Text(
        title,
        modifier.combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick),
        style = MaterialTheme.typography.labelLarge,
    )
}
