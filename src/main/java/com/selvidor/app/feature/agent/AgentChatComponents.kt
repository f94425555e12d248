/*
 * Builds the Compose pieces of the agent chat screen: message bubbles, attachment chips and cards,
 * an avatar, a copy button and a thinking indicator, all coloured from LocalAgentColors.
 * AttachmentCard picks a layout from attachment.kind: job kinds become a StatusCard chosen by
 * status, "file" goes to FileAttachmentCard, which derives a short extension badge from the title
 * or the URL. MessageBubble right-aligns user text in a tinted bubble and puts other roles beside
 * AgentAvatar and an accent bar, showing ThinkingIndicator while the text is blank and CopyButton
 * once it is not. CopyButton holds its own copied flag, which a LaunchedEffect clears 1.5 seconds
 * after a copy. The AgentChatComponents object exposes an ActionButton that takes composer and
 * flag arguments directly, and forwards TitleChip.
 */
package com.selvidor.app.feature.agent

import android.content.Intent
import android.net.Uri
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.AutoAwesome
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.Download
import androidx.compose.material.icons.rounded.Image
import androidx.compose.material.icons.rounded.Quiz
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.SectionCard
import com.selvidor.app.feature.planner.ShimmerText
import com.selvidor.app.feature.planner.StatusCard
import data.AgentAttachment
import data.AgentMessage
import kotlinx.coroutines.delay
import app.chat.render.AccentColors
import app.chat.render.bg
import style.formatMessageContent
import theme.BounceSpec
import theme.LocalAgentColors
import java.util.Locale

/**
 * Edge length of AgentAvatar; it is internal so other code in the module can line things up with
 * the avatar.
 */
internal val AvatarSize = 28.dp

/**
 * Extensions that get the error-coloured badge in FileAttachmentCard; at present only "pdf" does,
 * and every other extension, including the "file" fallback, gets the muted badge.
 */
private val DocumentExtensions = setOf(
    "pdf",
)

// ── File attachment card ──────────────────────────────────────────────────────

@Composable
fun FileAttachmentCard(attachment: AgentAttachment, onOpen: () -> Unit) {
    // Renders an extension badge, the one-line title and, only when the attachment has a URL, a
    // download button; tapping the row calls onOpen, while the button hands the URL to the system
    // with an ACTION_VIEW intent.
    val colors = LocalAgentColors.current
    val context = LocalContext.current
    val url = attachment.url
    // Prefer the extension of the title; fall back to the last path segment of the URL.
    val extension = remember(attachment.title, url) {
        // A null URL becomes an empty string, so the fallback below finds no extension and ends at
        // "file".
        val source = url ?: ""
        val fromTitle = attachment.title.substringAfterLast('.', "")
        // A title suffix is accepted only if it is 1 to 5 letters or digits: "Report.final.PDF"
        // gives "pdf", while "notes" (no dot) or "data.tar_gz" (underscore) fall through to the
        // URL.
        if (fromTitle.isNotEmpty() && fromTitle.length <= 5 && fromTitle.all { it.isLetterOrDigit() }) {
            fromTitle.lowercase(Locale.ROOT)
        } else {
            // Drops the query first, so ".../docs/report.pdf?token=1" is read as
            // ".../docs/report.pdf" and yields "pdf".
            val path = source.substringBefore('?')
            // If the path has no '/', the whole path is kept; if the last segment has no '.', the
            // result is empty and is rejected by the same 1-to-5 letters-or-digits rule as the
            // title.
            val fromUrl = path.substringAfterLast('/', path).substringAfterLast('.', "")
                .takeIf { it.isNotEmpty() && it.length <= 5 && it.all { c -> c.isLetterOrDigit() } }
            // Neither source gave a valid extension, so the badge reads "FILE".
            fromUrl?.lowercase(Locale.ROOT) ?: "file"
        }
    }
    // Compared after lowercasing, so "PDF" in a title still counts as a document.
    val isDocument = DocumentExtensions.contains(extension)

    SectionCard(
        modifier = Modifier.fillMaxWidth(),
        elevation = 4.dp,
        contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp),
    ) {
        // The whole row calls onOpen; the IconButton inside handles its own taps for the download
        // action.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            modifier = Modifier.fillMaxWidth().clickable(onClick = onOpen),
        ) {
            // A 36 dp rounded badge whose background and text colour both switch on isDocument.
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(if (isDocument) colors.errorContainer else colors.surfaceVariant),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = extension.uppercase(Locale.ROOT),
                    style = MaterialTheme.typography.labelSmall,
                    color = if (isDocument) colors.error else colors.textMuted,
                )
            }
            // weight(1f) gives the title all width left after the badge and button, and it is cut
            // with an ellipsis on one line, so the download button stays on screen.
            Text(
                text = attachment.title,
                style = MaterialTheme.typography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f),
            )
            if (url != null) {
                // runCatching swallows any exception from startActivity, such as when no app can
                // handle the URI, so a bad link makes the tap do nothing instead of crashing.
                IconButton(onClick = {
                    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) }
                }) {
                    Icon(Icons.Rounded.Download, contentDescription = null, tint = colors.accent)
                }
            }
        }
    }
}

// ── Message bubble ────────────────────────────────────────────────────────────

@Composable
fun MessageBubble(
    msg: AgentMessage,
    accent: AccentColors,
    bubbleColor: Color,
    compact: Boolean = false,
    onLinkClick: (String) -> Unit = {},
    onPageClick: (String) -> Unit = {},
) {
    // Formats msg.content, then draws it either as a user bubble or as an agent reply; compact
    // mode uses smaller corners and bodyMedium text.
    val colors = LocalAgentColors.current
    // Only the exact role "user" is treated as the user; every other role value takes the agent
    // layout.
    val isUser = msg.role == "user"
    val cornerRadius = if (compact) 10.dp else 14.dp
    val tailRadius = if (compact) 6.dp else 10.dp
    val textStyle = if (compact) MaterialTheme.typography.bodyMedium else MaterialTheme.typography.bodyLarge
    // Keyed on the raw content, so formatMessageContent runs again only when the message text
    // changes, not on every recomposition.
    val content = remember(msg.content) { formatMessageContent(msg.content) }

    // BoxWithConstraints supplies maxWidth so both layouts can cap their width at 85% of the
    // available space.
    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // The smaller tail corner points toward the speaker: non-compact user bubbles get corners
        // 14, 14, 14 and 10 dp (bottom end small), agent replies get 14, 14, 10 and 14 dp (bottom
        // start small).
        val bubbleShape = RoundedCornerShape(
            topStart = cornerRadius,
            topEnd = cornerRadius,
            bottomStart = if (isUser) cornerRadius else tailRadius,
            bottomEnd = if (isUser) tailRadius else cornerRadius,
        )

        if (isUser) {
            // Bubble
            Surface(
                color = bubbleColor,
                shape = bubbleShape,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .widthIn(max = maxWidth * 0.85f),
            ) {
                // User text is always white, whatever bubbleColor is passed in.
                Text(
                    text = content,
                    style = textStyle,
                    color = Color.White,
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 9.dp),
                )
            }
        } else {
            // Avatar + left accent bar + content
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .height(IntrinsicSize.Min),
            ) {
                AgentAvatar()
                // fillMaxHeight works here because the Row is measured at IntrinsicSize.Min, so
                // the 3 dp accent bar stretches to the height of the reply column instead of the
                // full screen.
                Box(
                    modifier = Modifier
                        .width(3.dp)
                        .fillMaxHeight()
                        .background(accent.bg, RoundedCornerShape(2.dp)),
                )
                // The label is needed because inside the Row scope maxWidth must come from the
                // outer BoxWithConstraints; only the column is capped, the avatar and bar sit
                // outside that 85%.
                Column(
                    modifier = Modifier.widthIn(max = this@BoxWithConstraints.maxWidth * 0.85f),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                ) {
                    // A blank reply shows the animated indicator and no copy button, since there
                    // is nothing to copy yet.
                    if (content.isBlank()) {
                        ThinkingIndicator()
                    } else {
                        Text(text = content, style = textStyle, color = colors.accentStrong)
                        // The copied text is the formatted content, not the raw msg.content.
                        CopyButton(content)
                    }
                }
            }
        }
    }
}

// ── Attachment chip ───────────────────────────────────────────────────────────

/** Pill for an AgentAttachment displayed above the input bar. */
@Composable
fun AttachmentChip(
    attachment: AgentAttachment,
    onRemove: () -> Unit,
    onRetry: () -> Unit = {},
) {
    // A chip for a pending attachment whose look depends on status: "failed" switches to error
    // colours and makes the chip retryable, "uploading" adds a spinner, and any other status shows
    // the plain accent chip.
    val colors = LocalAgentColors.current
    val hasFailed = attachment.status == "failed"
    val isUploading = attachment.status == "uploading"
    val containerColor = if (hasFailed) colors.errorContainer else colors.accentContainer
    val contentColor = if (hasFailed) colors.error else colors.accent

    // Clipping comes before the clickable so the tap ripple stays inside the pill; the retry click
    // is attached only when the upload failed.
    Surface(
        modifier = Modifier
            .clip(CircleShape)
            .then(if (hasFailed) Modifier.clickable(onClick = onRetry) else Modifier),
        color = containerColor,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
        ) {
            // The 12 dp spinner appears only while status is exactly "uploading".
            if (isUploading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(12.dp),
                    strokeWidth = 2.dp,
                    color = contentColor,
                )
            }
            // Long titles are capped at 160 dp and ellipsised so the remove icon stays visible.
            Text(
                text = attachment.title,
                style = MaterialTheme.typography.labelMedium,
                color = contentColor,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.widthIn(max = 160.dp),
            )
            // Remove button
            Icon(
                Icons.Rounded.Close,
                contentDescription = null,
                tint = contentColor,
                modifier = Modifier
                    .size(14.dp)
                    .clickable(onClick = onRemove),
            )
        }
    }
}

/** Title chip shown above messages in the chat area. */
@Composable
fun TitleChip(
    title: String,
    onRemove: () -> Unit,
) {
    // A pill with a title and a ✕ that calls onRemove; its content is capped at 260 dp wide.
    val colors = LocalAgentColors.current
    Surface(
        modifier = Modifier.clip(CircleShape),
        color = colors.accentSoft,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 7.dp)
                .widthIn(max = 260.dp),
        ) {
            // weight(1f, fill = false) lets the title take only the width it needs but shrink
            // within the 260 dp cap, so a long title wraps rather than pushing the ✕ out.
            Text(
                text = title,
                color = colors.accentStrong,
                style = MaterialTheme.typography.labelMedium,
                fontWeight = FontWeight.Medium,
                modifier = Modifier.weight(1f, fill = false),
            )
            Spacer(Modifier.width(8.dp))
            // The ✕ is a text glyph with its own clickable; only it, not the whole chip, triggers
            // onRemove.
            Text(
                text = "✕",
                color = colors.textMuted,
                style = MaterialTheme.typography.labelSmall,
                modifier = Modifier.clickable(onClick = onRemove),
            )
        }
    }
}

// ── Agent avatar ──────────────────────────────────────────────────────────────

@Composable
fun AgentAvatar() {
    // A rounded square of AvatarSize filled with the brand gradient and a white sparkle icon at 15
    // dp.
    val colors = LocalAgentColors.current
    Box(
        modifier = Modifier
            .size(AvatarSize)
            .clip(RoundedCornerShape(10.dp))
            .background(Brush.linearGradient(colors.brandGradient)),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            Icons.Rounded.AutoAwesome,
            contentDescription = null,
            modifier = Modifier.size(15.dp),
            tint = Color.White,
        )
    }
}

// ── Selectable chip ───────────────────────────────────────────────────────────

@Composable
fun SelectableChip(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Selection only changes colours: accent fill with white text when selected, surfaceVariant
    // with muted text otherwise; the caller owns the selected state and toggles it in onClick.
    val colors = LocalAgentColors.current
    // Clip is applied before clickable so the ripple follows the 10 dp rounded corners.
    Surface(
        modifier = modifier
            .clip(RoundedCornerShape(10.dp))
            .clickable(onClick = onClick),
        color = if (selected) colors.accent else colors.surfaceVariant,
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.labelMedium,
            color = if (selected) Color.White else colors.textMuted,
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 7.dp),
        )
    }
}

// ── Attachment card (by kind) ─────────────────────────────────────────────────

@Composable
fun AttachmentCard(
    attachment: AgentAttachment,
    onQuizClick: () -> Unit,
    onOpenFile: () -> Unit = {},
) {
    // Chooses a card by attachment.kind; kinds other than the five listed render nothing.
    val colors = LocalAgentColors.current
    when (attachment.kind) {
        "diagram_job", "summary_job" -> {
            // Read only in the job branch, since only ready jobs build an intent from it.
            val context = LocalContext.current
            val status = attachment.status
            // Status picks one of three StatusCards: "ready" and "failed" pass false and a
            // subtitle, and any other status passes true with no subtitle.
            if (status == "ready") {
                // In all three branches a blank title is replaced by the processing string, so the
                // card never shows an empty heading.
                val title = if (attachment.title.isBlank()) {
                    stringResource(R.string.agent_attachment_job_processing)
                } else {
                    attachment.title
                }
                val subtitle = stringResource(R.string.agent_attachment_job_ready)
                val url = attachment.url
                StatusCard(
                    title,
                    false,
                    Modifier.fillMaxWidth(),
                    subtitle = subtitle,
                    onClick = if (url != null) {
                        { runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url))) } }
                    } else {
                        // Without a URL the ready card gets no click handler; with one, a tap
                        // opens it through ACTION_VIEW, and any failure is swallowed by
                        // runCatching.
                        null
                    },
                )
            } else if (status == "failed") {
                val title = if (attachment.title.isBlank()) {
                    stringResource(R.string.agent_attachment_job_processing)
                } else {
                    attachment.title
                }
                val subtitle = stringResource(R.string.agent_attachment_job_failed)
                StatusCard(title, false, Modifier.fillMaxWidth(), subtitle = subtitle)
            } else {
                val title = if (attachment.title.isBlank()) {
                    stringResource(R.string.agent_attachment_job_processing)
                } else {
                    attachment.title
                }
                StatusCard(title, true, Modifier.fillMaxWidth())
            }
        }

        "file" -> FileAttachmentCard(attachment, onOpenFile)

        "quiz" -> SectionCard(
            modifier = Modifier.fillMaxWidth(),
            elevation = 4.dp,
            onClick = onQuizClick,
            contentPadding = PaddingValues(12.dp, 12.dp, 12.dp, 12.dp),
        ) {
            // The whole SectionCard calls onQuizClick; the quiz title may take two lines before it
            // is ellipsised.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                Icon(Icons.Rounded.Quiz, contentDescription = null, tint = colors.accent)
                Text(
                    text = attachment.title,
                    style = MaterialTheme.typography.bodyMedium,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        "image" -> Surface(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            color = colors.surfaceVariant,
        ) {
            // Image attachments show only a muted icon and the title; this card has no click
            // handler.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.padding(10.dp),
            ) {
                Icon(Icons.Rounded.Image, contentDescription = null, tint = colors.textMuted)
                Text(
                    text = attachment.title,
                    style = MaterialTheme.typography.bodyMedium,
                    color = colors.textMuted,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        else -> Unit
    }
}

// ── Copy button ───────────────────────────────────────────────────────────────

@Composable
fun CopyButton(text: String) {
    // Copies text to the clipboard and shows a "copied" state for 1.5 seconds.
    val colors = LocalAgentColors.current
    val clipboard = LocalClipboardManager.current
    // The flag is kept per button instance by remember, so each message's button tracks its own
    // copied state.
    var copied by remember { mutableStateOf(false) }
    // BounceSpec animates a slight 6% enlargement while copied and back to normal size when it
    // resets.
    val scale by animateFloatAsState(
        targetValue = if (copied) 1.06f else 1f,
        animationSpec = BounceSpec,
        label = "copyScale",
    )
    // Reset the "copied" state after a short moment.
    LaunchedEffect(copied) {
        if (copied) {
            delay(1500)
            copied = false
        }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .scale(scale)
            .clip(RoundedCornerShape(10.dp))
            .background(if (copied) colors.accentSoft else colors.surfaceVariant)
            .clickable(enabled = !copied) {
                // The plain string is wrapped in an AnnotatedString without styles, so only the
                // text reaches the clipboard.
                clipboard.setText(AnnotatedString(text))
                copied = true
            }
            .padding(horizontal = 10.dp, vertical = 5.dp),
    ) {
        // The icon and label both swap between copy and check forms based on the same copied flag.
        Icon(
            if (copied) Icons.Rounded.Check else Icons.Rounded.ContentCopy,
            contentDescription = stringResource(R.string.agent_copy_reply),
            modifier = Modifier.size(13.dp),
            tint = if (copied) colors.accentStrong else colors.textMuted,
        )
        Text(
            text = stringResource(if (copied) R.string.agent_copied else R.string.agent_copy),
            color = if (copied) colors.accentStrong else colors.textMuted,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

// ── Thinking indicator (3-dot animated indicator) ─────────────────────────────

@Composable
fun ThinkingIndicator() {
    // Three pulsing dots followed by a shimmering "thinking" label, all driven by one shared
    // infinite transition.
    val colors = LocalAgentColors.current
    val transition = rememberInfiniteTransition(label = "thinking")
    Row(
        horizontalArrangement = Arrangement.spacedBy(5.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.padding(vertical = 4.dp),
    ) {
        // The loop count is fixed at 3, so the animateFloat calls occur in the same order on every
        // recomposition, and each gets a distinct label.
        for (index in 0 until 3) {
            // Each dot fades between 25% and full alpha over 600 ms and back; the start offsets of
            // 0, 150 and 300 ms make the pulse travel from left to right.
            val alpha by transition.animateFloat(
                initialValue = 0.25f,
                targetValue = 1f,
                animationSpec = infiniteRepeatable(
                    tween(600, delayMillis = index * 150, easing = FastOutSlowInEasing),
                    RepeatMode.Reverse,
                ),
                label = "dot$index",
            )
            Box(
                Modifier
                    .size(7.dp)
                    .clip(CircleShape)
                    .background(colors.accent.copy(alpha = alpha)),
            )
        }
        Spacer(Modifier.width(4.dp))
        // ShimmerText takes the muted colour and the accent colour in that order, for a label
        // drawn in labelMedium style.
        ShimmerText(
            stringResource(R.string.agent_thinking_label),
            colors.textMuted,
            colors.accent,
            style = MaterialTheme.typography.labelMedium,
        )
    }
}

/** The agent's composables that callers reach in compiled form (composer and flags passed by hand). */
object AgentChatComponents {
    /**
     * An outlined button labelled [text] that runs [onClick] while [enabled]; a modifier
     * not given comes as null ([default] is handed on to the restart lambda).
     */
    @JvmStatic
    fun ActionButton(
        changed: Int,
        default: Int,
        composer: androidx.compose.runtime.Composer?,
        modifier: Modifier?,
        text: String,
        onClick: () -> Unit,
        enabled: Boolean,
    ) {
        // The composer must be non-null and of type b0.z_2; a null or any other composer makes
        // this cast throw.
        val impl = composer as b0.z_2
        impl.j0(-1417325046)
        // A missing modifier falls back to the empty Modifier, so the button always receives one.
        val shown = modifier ?: Modifier
        impl.runComposable {
            // The button's only content is the plain text label; enabled goes straight to
            // OutlinedButton, which ignores clicks while it is false.
            androidx.compose.material3.OutlinedButton(onClick = onClick, modifier = shown, enabled = enabled) { Text(text) }
        }
        // When y() returns non-null, its d is set to an AgentComposableLambda holding the same
        // text, enabled flag, resolved modifier, click handler and both flag values, cast to
        // Function2.
        impl.y()?.d = AgentComposableLambda(text, enabled, shown, onClick, changed, default, 0) as Function2<*, *, *>
    }

    /** The title chip ([TitleChip]) under the name the content lambdas call. */
    @JvmStatic
    @Composable
    fun TitleChip(title: String, onRemove: () -> Unit) = com.selvidor.app.feature.agent.TitleChip(title, onRemove)
}
