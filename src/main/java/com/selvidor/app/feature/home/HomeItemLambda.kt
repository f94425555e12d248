/*
 * Pairs one callback with a small integer that picks what to draw, so the same holder can serve as
 * a lazy-list item body or as the content of an animated block. renderItem switches on that
 * number, while renderVisible ignores it and shows the action banner below a section gap.
 */
package com.selvidor.app.feature.home

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import theme.Dimensions

/**
 * Content shared by several home-screen list items and by the animated
 * section; [variant] selects which content is shown.
 */
class HomeItemLambda(
    private val variant: Int,
    private val action: () -> Unit,
) {
    @Composable
    fun renderItem(scope: LazyItemScope) {
        // Variant 0 is the padded content screen and 1 is the recent-files header with a see-all
        // label. Any other value, negatives included, falls back to the empty-state section.
        when (variant) {
            0 -> contentScreen(action, Modifier.padding(horizontal = 3.dp))
            1 -> run {
                val title = stringResource(R.string.home_section_recent_files)
                val actionLabel = stringResource(R.string.home_action_see_all)
                // The same action is the header's see-all handler here.
                SectionCard(
                    title, Modifier.padding(horizontal = 6.dp), actionLabel,
                    action,
                )
            }
            else -> HomeEmptyStateSection(action)
        }
    }

    /** Content shown inside an animated visibility block. */
    @Composable
    fun renderVisible(scope: AnimatedVisibilityScope) {
        Column {
            // Keeps the banner apart from whatever sits above the animated block.
            Spacer(Modifier.height(Dimensions.SectionGap))
            HomeActionBanner(action)
        }
    }
}
