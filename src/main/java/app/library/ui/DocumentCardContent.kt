/*
 * Renders the body of a library document card as one row: an icon tile, a weighted text column, a
 * status badge and optional trailing content from the caller. The caller decides the loading
 * state, icon colors, whether the ready and features markers appear and whether the saved-pages
 * chip shows; the composable reads the document and forwards clicks. The isLoading flag changes
 * several parts at once: it swaps in the blocked icon, dims the title, replaces the state badge
 * with a danger badge, and hides both the too-many-pages action and the features line.
 */
package app.library.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.api.JsonArrayParsers
import app.planner.model.LibraryDocument
import app.planner.ui2.StringResources
import app.theme.CardSpacing
import app.theme.ExtendedColors
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.PlannerComponents

@Composable
internal fun DocumentCardContent(
    document: LibraryDocument,
    isLoading: Boolean,
    colors: ExtendedColors,
    iconBackground: Color,
    iconTint: Color,
    showIcon: Boolean,
    hasSavedPages: Boolean,
    pageCount: Int,
    showFeatures: Boolean,
    onSavedPagesClick: () -> Unit,
    onTooManyPagesClick: (LibraryDocument) -> Unit,
    trailingContent: (@Composable () -> Unit)?,
) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(
            modifier = Modifier
                .size(52.dp)
                .clip(RoundedCornerShape(15.dp))
                .background(iconBackground),
            contentAlignment = Alignment.Center,
        ) {
            // While loading, the blocked icon replaces the file-kind icon, so the file kind is not
            // read and the throwing branch cannot be reached for a loading card.
            val icon = if (isLoading) {
                PlannerComposables.blockedIcon()
            } else {
                // The icon is chosen by the model's file kind (1 PDF, 2 Word, 3 presentation), and
                // any kind past the third throws.
                when (document.fileKind - 1) {
                    0 -> documentIcon()
                    1 -> documentIconAlt()
                    2 -> PlannerComponents.documentIconExtra()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(26.dp),
                tint = iconTint,
            )
        }
        Spacer(Modifier.width(CardSpacing.iconGap))
        // weight(1f) gives the text column the space left over by the fixed 52 dp tile, the
        // spacers and the badge, so a long text shrinks the column instead of pushing the badge
        // out of the row.
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (showIcon) {
                    Icon(
                        imageVector = PlannerComponents.readyIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = colors.emerald,
                    )
                    Spacer(Modifier.width(4.dp))
                }
                // weight(1f, fill = false) lets the title shrink beside the optional ready icon
                // without stretching when it is short, and with maxLines 1 a long title ends in an
                // ellipsis; a null title shows the localized no-title string.
                Text(
                    text = document.title ?: stringResource(R.string.docs_document_no_title),
                    modifier = Modifier.weight(1f, fill = false),
                    color = if (isLoading) colors.textSecondary else colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            Spacer(Modifier.height(3.dp))
            // The chip adds 4 dp above it and 3 dp below it, on top of the 3 dp under the title,
            // so showing it changes the card's height.
            if (hasSavedPages) {
                Spacer(Modifier.height(4.dp))
                // Clip and background are applied before the click wrapper and padding after it,
                // so the rounded background spans the padded chip.
                Row(
                    modifier = PlannerComponents.clickableArea(
                        Modifier
                            .clip(RoundedCornerShape(9.dp))
                            .background(colors.accentSoft),
                        onClick = onSavedPagesClick,
                    ).padding(horizontal = 8.dp, vertical = 3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = StringResources.savedPagesIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = colors.accent,
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = stringResource(
                            R.string.reader_saved_pages_count,
                            JsonArrayParsers.formatCount(pageCount.toString()),
                        ),
                        color = colors.accent,
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
                Spacer(Modifier.height(3.dp))
            }
            // takeIf drops zero and negative values, so the pages line and its 1 dp spacer appear
            // only for a positive count; a null or 0 page count hides both.
            val pages = document.pages?.takeIf { it > 0 }
            if (pages != null) {
                Text(
                    text = stringResource(R.string.doc_action_header_pages, pages.toString()),
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.labelMedium,
                )
                Spacer(Modifier.height(1.dp))
            }
            Text(
                text = formatMetaLine(
                    formatDate(document.createdAtIso) + " \u00b7 " + formatByteSize(document.sizeBytes)
                ),
                color = colors.textTertiary,
                style = MaterialTheme.typography.labelMedium,
            )
            // Documents rejected for their page count get an extra action
            if (document.failReason == "too_many_pages" && !isLoading) {
                Spacer(Modifier.height(7.dp))
                // Keying remember on both the callback and the document keeps one lambda across
                // recompositions until either changes, so a click always passes the current
                // document.
                val onClick = remember(onTooManyPagesClick, document) {
                    { onTooManyPagesClick(document) }
                }
                TextButton(
                    onClick = onClick,
                    contentPadding = PaddingValues(0.dp),
                ) {
                    TooManyPagesActionLabel(colors)
                }
            }
            // Like the too-many-pages action, the features line is suppressed while loading even
            // when showFeatures is true.
            if (showFeatures && !isLoading) {
                Spacer(Modifier.height(7.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = PlannerComponents.featuresIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = colors.emerald,
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = stringResource(R.string.docs_document_features),
                        color = colors.emerald,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
        Spacer(Modifier.width(CardSpacing.chipGap))
        // A loading card always shows the blocked badge, whose background is the danger color at
        // 14% alpha, and it ignores the document's state and progress note.
        if (isLoading) {
            StatusBadge(
                stringResource(R.string.docs_blocked_badge),
                colors.danger.copy(alpha = 0.14f),
                colors.danger,
            )
        } else {
            val state = document.state
            val (background, content) = PlannerComponents.statusColors(state)
            StatusBadge(
                PlannerComponents.statusLabel(state, document.progressNote),
                background,
                content,
            )
        }
        // The trailing slot comes last, after the chip-gap spacer, so it sits at the far end of
        // the row; a null slot adds nothing.
        trailingContent?.invoke()
    }
}
