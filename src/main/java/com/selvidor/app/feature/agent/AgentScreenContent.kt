/*
 * Renders one chat message row inside a BoxWithConstraints scope, where compact chooses between a
 * right-aligned bubble in the user colour and a left-aligned bubble led by PlannerEmptyState and
 * an 8.dp spacer. The bubble width is capped from the scope's maxWidth, then a when picks the body
 * and a warning row marks failed messages that have content. Non-compact rows then add, in order,
 * the plan, the attachment list and the footer. Each attachment gets two remembered
 * AgentItemAction callbacks that pass it to onItemSelect or onItemRemove.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerTextWithCopyButton
import app.theme.ExtendedColors
import model.AgentAttachment
import model.AgentMessage
import planning.AgentPlanHolder
import app.chat.render.AccentColors
import app.chat.render.userBubble
import ui.AgentMarkdownMessage

/** Message row: optional avatar and a bubble with content, plan, attachments and footer. */
class AgentScreenContent(
    val compact: Boolean,
    val colors: AccentColors,
    val theme: ExtendedColors,
    val horizontalPadding: Dp,
    val verticalPadding: Dp,
    val uiState: AgentMessage,
    val textStyle: TextStyle,
    val textColor: Color,
    val text: String,
    val onItemSelect: (AgentAttachment) -> Unit,
    val onItemRemove: (AgentAttachment) -> Unit
) {
    @Composable
    operator fun invoke(constraints: BoxWithConstraintsScope) {
        // Width taken by the leading item and its spacer; compact rows draw neither, so nothing is
        // reserved.
        val thumbSize = if (compact) 0.dp else 8.dp + AvatarSize
        // With maxWidth 400.dp and AvatarSize at 40.dp, a non-compact row gives 400 - 48 = 352.dp
        // and a compact row gives 400 * 0.86 = 344.dp; coerceAtLeast stops a scope narrower than
        // the reserved width from giving a negative cap.
        val maxTextWidth = (constraints.maxWidth - thumbSize).coerceAtLeast(0.dp) *
            if (compact) 0.86f else 1f
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = if (compact) Arrangement.End else Arrangement.Start
        ) {
            if (!compact) {
                PlannerEmptyState()
                Spacer(Modifier.width(8.dp))
            }
            // RoundedCornerShape takes topStart, topEnd, bottomEnd, bottomStart, so the 4.dp
            // corner sits bottom-right for compact bubbles and bottom-left otherwise, pointing
            // toward the row's aligned side.
            Column(
                Modifier
                    .widthIn(max = maxTextWidth)
                    .clip(
                        RoundedCornerShape(
                            18.dp,
                            18.dp,
                            if (compact) 4.dp else 18.dp,
                            if (compact) 18.dp else 4.dp
                        )
                    )
                    .background(if (compact) colors.userBubble else theme.bubbleBackground)
                    .padding(horizontal = horizontalPadding, vertical = verticalPadding)
            ) {
                // Branch order matters: a failed message with empty content shows the placeholder
                // even when compact, and compact is tested before failed. Compact rows render the
                // raw uiState.content with a copy button, while the markdown branches render text.
                when {
                    uiState.failed && uiState.content.isEmpty() -> {
                        EmptyMessagePlaceholder()
                    }
                    compact -> {
                        PlannerTextWithCopyButton(
                            content = uiState.content,
                            textStyle = textStyle,
                            color = textColor
                        )
                    }
                    // A failed message with content is drawn as markdown with isUser = true; the
                    // warning row below marks it as failed.
                    uiState.failed -> {
                        AgentMarkdownMessage(
                            text = text,
                            color = theme.bubbleText,
                            isUser = true
                        )
                    }
                    else -> {
                        AgentMarkdownMessage(
                            text = text,
                            color = theme.bubbleText
                        )
                    }
                }
                // Only failed messages with content reach this; failed empty ones already showed
                // the placeholder, so they get no second warning.
                if (uiState.failed && uiState.content.isNotEmpty()) {
                    Spacer(Modifier.height(4.dp))
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            Icons.Default.Warning,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = theme.error
                        )
                        Text(
                            text = stringResource(R.string.agent_message_failed),
                            color = theme.error,
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.labelSmall
                        )
                    }
                }
                // A plan is shown only when it exists and has at least one step; an empty step
                // list adds neither spacer nor holder.
                if (!compact) {
                    val plan = uiState.plan
                    if (plan != null && plan.steps.isNotEmpty()) {
                        Spacer(Modifier.height(8.dp))
                        AgentPlanHolder(plan, colors)
                    }
                }
                if (!compact) {
                    val attachments = uiState.attachments
                    if (attachments.isNotEmpty()) {
                        Spacer(Modifier.height(8.dp))
                        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                            for (att in attachments) {
                                // Keying remember on both the callback and the attachment reuses
                                // the same AgentItemAction across recompositions and builds a new
                                // one only when either changes.
                                val onSelect = remember(onItemSelect, att) { AgentItemAction(onItemSelect, att, 0) }
                                val onRemove = remember(onItemRemove, att) { AgentItemAction(onItemRemove, att, 1) }
                                AttachmentItem(item = att, onSelect = onSelect, onRemove = onRemove)
                            }
                        }
                    }
                }
                // The footer needs content that is not just whitespace, so a message holding only
                // spaces gets no footer; failed messages never get one.
                if (!compact && !uiState.failed && uiState.content.isNotBlank()) {
                    Spacer(Modifier.height(6.dp))
                    MessageFooter(text)
                }
            }
        }
    }
}
