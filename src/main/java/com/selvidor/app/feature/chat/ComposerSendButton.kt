/*
 * Draws the composer's one action button, which acts as a stop control while a response streams
 * and as a send control otherwise. The background colour is read from a State, so a change to that
 * state redraws the button. The constructor flags choose the icon, its tint and whether clicks are
 * accepted.
 */
package com.selvidor.app.feature.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Send
import androidx.compose.material.icons.filled.Stop
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import app.theme.ExtendedColors
import ui.ComposerButtonSize
import ui.mirrorForRtl

/**
 * Send/stop button of the chat composer.
 */
internal class ComposerSendButton(
    private val isStreaming: Boolean,
    private val canSend: Boolean,
    private val onSend: () -> Unit,
    private val onStop: () -> Unit,
    private val colorsState: State<Color>,
    private val colors: ExtendedColors
) {
    @Composable
    fun Content() {
        // Streaming keeps the button clickable even when canSend is false, so the user can stop a
        // response. When both flags are false, clicks are ignored.
        val enabled = isStreaming || canSend
        // While streaming the button stops the response, otherwise it sends.
        val onClick = remember(isStreaming, onSend, onStop) {
            { if (isStreaming) onStop() else onSend() }
        }
        // clickable is applied before clip, so the touch area is the full square of
        // ComposerButtonSize and not the rounded shape.
        Box(
            modifier = Modifier
                .clickable(enabled = enabled, onClick = onClick)
                .size(ComposerButtonSize)
                .clip(RoundedCornerShape(15))
                .background(colorsState.value),
            contentAlignment = Alignment.Center
        ) {
            if (isStreaming) {
                Icon(
                    imageVector = Icons.Filled.Stop,
                    contentDescription = stringResource(R.string.chat_composer_stop),
                    modifier = Modifier.size(22.dp),
                    tint = Color.White
                )
            } else {
                // Only the send icon is mirrored for right-to-left layouts, and it is dimmed to
                // inkFaint while canSend is false.
                Icon(
                    imageVector = Icons.Filled.Send,
                    contentDescription = stringResource(R.string.chat_composer_send),
                    modifier = Modifier.size(22.dp).mirrorForRtl(),
                    tint = if (canSend) Color.White else colors.inkFaint
                )
            }
        }
    }
}
