/*
 * Lays out one chat message as a rounded bubble and builds the decoration for the message input
 * field. The bubble takes its width and padding from the space its BoxWithConstraints parent
 * offers. It then picks the body from who sent the message and whether it is still streaming.
 * Failure text, citation chips and a copy action are added below the body when the message calls
 * for them. The input decoration draws a one-line placeholder under the text field while the field
 * is empty.
 */
package com.selvidor.app.feature.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.StyledText
import components.MessageCitationChips
import components.TypingIndicator
import icons.CopyIcon
import markdown.MarkdownText
import markdown.normalizeCitations
import app.planner.model.ChatMessage
import styles.TextAppearance
import app.theme.CardSpacing
import app.theme.ExtendedColors

/**
 * Chat bubble shown inside a BoxWithConstraints; the user's own messages are narrower
 * and aligned to the end, assistant replies get a copy button once finished.
 */
@Composable
fun BoxWithConstraintsScope.MessageBody(
    isUser: Boolean,
    colors: ExtendedColors,
    message: ChatMessage,
    turnStage: TurnStage?,
    clipboardManager: ClipboardManager,
) {
    // The cap is never negative. User bubbles are cut to 86% of it: with maxWidth 500.dp a user
    // bubble may grow to 430.dp, while an assistant bubble may use the full 500.dp.
    var bubbleMaxWidth = (maxWidth - 0.dp).coerceAtLeast(0.dp)
    if (isUser) {
        bubbleMaxWidth *= 0.86f
    }
    // User bubbles always get 14.dp. Assistant padding grows in steps with the available width:
    // 350.dp gives 8.dp, 500.dp gives 12.dp, and 600.dp or more gives 16.dp, because each bound is
    // a strict less-than.
    val horizontalPadding = if (isUser) {
        14.dp
    } else if (maxWidth < 400.dp) {
        8.dp
    } else if (maxWidth < 600.dp) {
        12.dp
    } else {
        16.dp
    }
    // Arrangement.End pushes user bubbles to the trailing edge and Arrangement.Start keeps
    // assistant bubbles at the leading edge, inside a row that spans the full width.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = if (isUser) Arrangement.End else Arrangement.Start,
    ) {
        Column(
            modifier = Modifier
                .widthIn(max = bubbleMaxWidth)
                .clip(RoundedCornerShape(18.dp))
                .background(if (isUser) colors.userBubble else colors.paperRaised)
                .padding(horizontal = horizontalPadding, vertical = CardSpacing.inset),
        ) {
            // The citation-normalized text is recomputed only when the message text changes, not
            // on every recomposition. Only the assistant branches use it; user messages show the
            // raw text.
            val displayText = remember(message.text) { normalizeCitations(message.text) }
            // The order of the checks matters. A streaming assistant message with no visible text
            // yet shows the typing indicator with the current turn stage. Once text arrives it is
            // rendered as streaming markdown.
            if (!isUser && message.streaming && message.text.isBlank()) {
                TypingIndicator(turnStage)
            } else if (!isUser && message.streaming) {
                MarkdownText(displayText, colors.ink, streaming = true)
            } else if (isUser) {
                StyledText(message.text, MaterialTheme.typography.bodyLarge, TextAppearance.Default)
            } else {
                MarkdownText(displayText, colors.ink)
            }
            // The failure note is shown for user and assistant messages alike, under whatever body
            // was drawn.
            if (message.failed) {
                Spacer(Modifier.height(4.dp))
                Text(
                    stringResource(R.string.chat_transcript_message_failed),
                    color = colors.error,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
            // Chips are added only when there is at least one citation, so an empty list adds
            // neither the gap nor the chips.
            if (message.citations.isNotEmpty()) {
                Spacer(Modifier.height(CardSpacing.gap))
                MessageCitationChips(message.citations)
            }
            // Finished assistant replies with text can be copied.
            if (!isUser && !message.streaming && !message.text.isBlank()) {
                // The copy action puts the raw message text on the clipboard, not the normalized
                // display text.
                Spacer(Modifier.height(4.dp))
                Row(
                    modifier = Modifier
                        .clickable { clipboardManager.setText(AnnotatedString(message.text)) }
                        .clip(RoundedCornerShape(10.dp))
                        .padding(horizontal = 10.dp, vertical = 9.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        CopyIcon,
                        stringResource(R.string.chat_transcript_copy_button_description),
                        Modifier.size(15.dp),
                        colors.textMuted,
                    )
                    Spacer(Modifier.width(5.dp))
                    Text(
                        stringResource(R.string.chat_transcript_copy_button),
                        color = colors.textMuted,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
    }
}

/** Decoration for the message input: shows [placeholder] while [value] is empty. */
@Composable
fun MessageInputDecoration(
    wide: Boolean,
    value: String,
    colors: ExtendedColors,
    placeholder: String,
    textStyle: TextStyle,
    innerTextField: @Composable () -> Unit,
) {
    // Wide layouts get 16.dp of side padding and narrow ones 10.dp. Placeholder and field are both
    // centred vertically at the start edge, so they overlap.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = if (wide) 16.dp else 10.dp, vertical = 12.dp),
        contentAlignment = Alignment.CenterStart,
    ) {
        // The placeholder disappears as soon as the value has any character, even a space, and is
        // cut to one line with an ellipsis.
        if (value.isEmpty()) {
            Text(
                placeholder,
                color = colors.textMuted,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = textStyle,
            )
        }
        // The field is drawn last, so it sits above the placeholder in the Box.
        innerTextField()
    }
}
