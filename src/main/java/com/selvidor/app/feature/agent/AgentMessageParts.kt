package com.selvidor.app.feature.agent

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import app.theme.LocalExtendedColors
import com.selvidor.app.R
import model.AgentAttachment

/** The avatar beside an agent reply in the message row. */
@Composable
fun PlannerEmptyState() = AgentAvatar()

/** What a failed message with no text shows. */
@Composable
fun EmptyMessagePlaceholder() =
    Text(stringResource(R.string.agent_message_failed), color = LocalExtendedColors.current.error, style = MaterialTheme.typography.bodyMedium)

/** Under a reply: the button that copies [text]. */
@Composable
fun MessageFooter(text: String) = CopyButton(text)

/**
 * One of a reply's attachments, as its card: a quiz as the quiz card ([AttachmentQuizCardContent],
 * [onSelect] opens it), the rest as [AttachmentCard] ([onRemove] takes a file).
 */
@Composable
fun AttachmentItem(item: AgentAttachment, onSelect: () -> Unit, onRemove: () -> Unit) =
    if (item.kind == "quiz") {
        com.selvidor.app.feature.planner.SectionCard(Modifier.fillMaxWidth(), onClick = onSelect) {
            AttachmentQuizCardContent(LocalExtendedColors.current, item)
        }
    } else AttachmentCard(item, onSelect, onRemove)

/** An attachment waiting to be sent, as its chip: [onRemove] drops it, [onRetry] uploads it again. */
@Composable
fun AttachmentRow(item: AgentAttachment, onRemove: () -> Unit, onRetry: () -> Unit) = AttachmentChip(item, onRemove, onRetry)

/** What a picker's opening action checks: whether the screen takes input, and its keyboard (hidden first). */
class OperationController(val enabled: Boolean, val controller: g6.s_2)
