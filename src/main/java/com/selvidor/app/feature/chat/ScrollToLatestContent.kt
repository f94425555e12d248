/*
 * Draws a rounded, semi-transparent pill with a down arrow and a label that, when tapped, animates
 * the transcript list to item 0. The list state and colour set come in through the constructor.
 * Content is a composable extension on AnimatedVisibilityScope, so it is meant to be called inside
 * an AnimatedVisibility block.
 */
package com.selvidor.app.feature.chat

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ExtendedColors
import com.selvidor.app.R
import kotlinx.coroutines.launch

/**
 * Pill that scrolls the transcript back to the newest message.
 */
internal class ScrollToLatestContent(
    private val scope: ExtendedColors,
    private val listState: LazyListState,
) {
    /**
     * The label is read with stringResource, so it follows the current locale and configuration.
     */
    @Composable
    fun AnimatedVisibilityScope.Content() {
        // The remembered scope lives as long as this composition, so a scroll still running is
        // cancelled if the pill leaves the screen.
        val coroutineScope = rememberCoroutineScope()
        // Modifiers apply in order: clip comes before background so the fill is circular, and
        // padding comes after background so the fill also covers the 14 by 8 dp inset.
        Row(
            Modifier
                .clickable { coroutineScope.launch { listState.animateScrollToItem(0) } }
                .clip(CircleShape)
                .background(scope.ink.copy(alpha = 0.82f))
                .padding(horizontal = 14.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // No content description is set because the text next to it already names the action.
            Icon(
                imageVector = Icons.Filled.ArrowDownward,
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = Color.White,
            )
            // A 6 dp gap keeps the 15 dp icon apart from the label.
            Spacer(Modifier.width(6.dp))
            Text(
                text = stringResource(R.string.chat_transcript_latest),
                color = Color.White,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}
