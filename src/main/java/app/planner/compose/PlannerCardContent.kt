/*
 * Draws several small planner, document, payment and workspace pieces from one class, where the
 * kind number picks which piece to draw. Each instance works as a three-argument function. invoke
 * takes a scope, the composer and a third argument it never reads, casts the scope to the one the
 * chosen piece needs, and runs that piece inside the caller's composition. The data and extra
 * fields carry the model and the colors, or an interaction source or a text state, and selected
 * switches each piece between its two looks. Kind 0 returns a scroll Modifier, and the other
 * pieces emit UI.
 */
package app.planner.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.rememberScrollableState
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.AutoAwesomeMotion
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.DocumentStatusStyles
import com.selvidor.app.feature.planner.PlannerComposables
import components.DayProgressBar
import components.StatusBadge
import files.fileTypeIcon
import icons.quizIcon
import kotlin.jvm.internal.Lambda
import model.DayStatus
import app.planner.model.LibraryDocument
import app.planner.model.PlanDay
import model.SubscriptionPlan
import payments.PaymentSecurityNote
import payments.formatPeriod
import payments.formatPrice
import theme.AppColors
import theme.Spacing
import upload.UploadProgress
import workspace.FolderQuota

/**
 * Holds the arguments for one piece. Which of data and extra is the model and which the colors
 * depends on kind, so each piece casts them itself, and a pairing that does not match fails with a
 * ClassCastException when the piece first composes.
 */
class PlannerCardContent(
    val selected: Boolean,
    val data: Any?,
    val extra: Any?,
    val kind: Int
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    /**
     * Takes the colors second and stores them in extra. This fits pieces whose data is the model
     * and whose extra is the colors, such as kinds 1, 3 and 4 and the new-folder button.
     */
    constructor(data: Any?, colors: AppColors, selected: Boolean, kind: Int) : this(selected, data, colors, kind)

    /**
     * Only moves selected to the front, so data and extra keep the positions the caller gave them.
     */
    constructor(data: Any?, selected: Boolean, extra: Any?, kind: Int) : this(selected, data, extra, kind)

    /**
     * Dispatches on kind: 0 goes to the scroll modifier, 1, 2, 3 and 5 to the column content, and
     * 4 to the payment sheet header. Any other value, negatives included, goes to the new-folder
     * button, and p1 must be the scope that branch casts to.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val composer = p2 as Composer
        return when (kind) {
            0 -> runComposable(composer) { scrollerModifier() }
            // Kind 5 has no branch of its own in surfaceCardContent and lands in its final else,
            // the payment request button.
            1, 2, 3, 5 -> runComposable(composer) { (p1 as ColumnScope).surfaceCardContent() }
            4 -> runComposable(composer) { (p1 as LazyItemScope).paymentSheetHeader() }
            else -> runComposable(composer) { (p1 as RowScope).newFolderButtonContent() }
        }
    }

    // A composable lambda is compiled to a function of the composer and a changed mask,
    // which lets the non-composable invoke() run it inside the caller's composition.
    @Suppress("UNCHECKED_CAST")
    private fun <T> runComposable(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T).invoke(composer, 1)

    @Composable
    private fun scrollerModifier(): Modifier {
        // data must be a ScrollerPosition. Its offset is read and written directly by the scroll
        // callback below, so that object is the state shared between gestures and anything that
        // reads the position.
        val scrollerPosition = data as ScrollerPosition
        val isRtl = LocalLayoutDirection.current == LayoutDirection.Rtl
        // Horizontal scrolling is only kept unreversed for right-to-left layouts.
        val reverseDirection = scrollerPosition.orientation == Orientation.Vertical || !isRtl
        // Clamps each delta so the offset stays between 0 and maximum, and returns only the part
        // that was applied. With offset 90, maximum 100 and delta 25 the offset becomes 100 and 10
        // is consumed; with delta -120 it becomes 0 and -90 is consumed.
        val scrollableState = rememberScrollableState { delta ->
            val newOffset = (scrollerPosition.offset + delta).coerceIn(0f, scrollerPosition.maximum)
            val consumed = newOffset - scrollerPosition.offset
            scrollerPosition.offset = newOffset
            consumed
        }
        // Keyed on both the scrollable state and the position, so a new wrapper is built whenever
        // either object changes and the same one is kept across recompositions otherwise.
        val wrappedState = remember(scrollableState, scrollerPosition) {
            ScrollerScrollableState(scrollableState, scrollerPosition)
        }
        // Scrolling is off when selected is false or when maximum is exactly 0. extra may be null,
        // in which case null is passed as the interaction source.
        return Modifier.scrollable(
            state = wrappedState,
            orientation = scrollerPosition.orientation,
            enabled = selected && scrollerPosition.maximum != 0f,
            reverseDirection = reverseDirection,
            interactionSource = extra as MutableInteractionSource?
        )
    }

    @Composable
    fun ColumnScope.surfaceCardContent() {
        when (kind) {
            1 -> {
                // Kind 1 is the upload button: data is the nullable UploadProgress, extra the
                // colors, and selected switches it to the uploading look.
                val progress = data as UploadProgress?
                val colors = extra as AppColors
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Box(
                            Modifier
                                .size(48.dp)
                                .clip(RoundedCornerShape(16.dp))
                                .background(Brush.linearGradient(colors.gradient)),
                            contentAlignment = Alignment.Center
                        ) {
                            // While uploading, the gradient tile shows a spinner where the add
                            // icon would be.
                            if (selected) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(22.dp),
                                    color = Color.White,
                                    strokeWidth = 2.dp
                                )
                            } else {
                                Icon(
                                    imageVector = PlannerComposables.addIcon(),
                                    contentDescription = null,
                                    modifier = Modifier.size(26.dp),
                                    tint = Color.White
                                )
                            }
                        }
                        Spacer(Modifier.width(Spacing.large))
                        // Takes the width left after the tile and spacer, so long text is
                        // ellipsized instead of pushing the row wider.
                        Column(Modifier.weight(1f)) {
                            Text(
                                text = stringResource(
                                    if (selected) R.string.docs_upload_button_uploading else R.string.docs_upload_button_idle
                                ),
                                color = colors.highlightText,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.titleMedium
                            )
                            // A null or blank file name falls back to the generic uploading
                            // string; when idle the upload subtitle is used regardless of
                            // progress.
                            val subtitle = if (selected) {
                                progress?.fileName?.takeIf { !it.isBlank() }
                                    ?: stringResource(R.string.docs_upload_button_uploading)
                            } else {
                                stringResource(R.string.docs_upload_subtitle)
                            }
                            Text(
                                text = subtitle,
                                color = colors.highlightText.copy(alpha = 0.8f),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelMedium
                            )
                        }
                    }
                    // The bar and byte counts appear only while uploading, with progress present
                    // and totalBytes above zero, so a missing or zero total leaves just the header
                    // row.
                    if (selected && progress != null && progress.totalBytes > 0L) {
                        Spacer(Modifier.height(Spacing.medium))
                        LinearProgressIndicator(
                            progress = progress.fraction,
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(6.dp)
                                .clip(RoundedCornerShape(3.dp)),
                            color = colors.accent,
                            trackColor = colors.highlightText.copy(alpha = 0.14f)
                        )
                        Spacer(Modifier.height(Spacing.extraSmall))
                        Row(
                            Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.SpaceBetween,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Shows uploaded over total bytes, each passed through formatFileSize.
                            Text(
                                text = "${formatFileSize(progress.uploadedBytes)} / ${formatFileSize(progress.totalBytes)}",
                                color = colors.highlightText.copy(alpha = 0.85f),
                                style = MaterialTheme.typography.labelSmall
                            )
                            // The percentage is truncated, not rounded: a fraction of 0.426 gives
                            // 42.6 and shows 42%.
                            Text(
                                text = "${(progress.fraction * 100).toInt()}%",
                                color = colors.highlightText,
                                fontWeight = FontWeight.SemiBold,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
            }
            // Kind 2 is a library document row: data holds the colors and extra the document.
            // selected marks the document as blocked, which swaps the file-type icon for a lock,
            // tints the tile with the danger color and replaces the status badge with the blocked
            // badge.
            2 -> {
                val colors = data as AppColors
                val document = extra as LibraryDocument
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        Modifier
                            .size(46.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(if (selected) colors.danger.copy(alpha = 0.12f) else colors.iconBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = if (selected) PlannerComposables.lockIcon() else fileTypeIcon(document.fileType()),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                            tint = if (selected) colors.danger else colors.accent
                        )
                    }
                    Spacer(Modifier.width(Spacing.large))
                    Column(Modifier.weight(1f)) {
                        // A null title shows the untitled-document string, and the title is kept
                        // to one ellipsized line.
                        Text(
                            text = document.title ?: stringResource(R.string.home_untitled_document),
                            color = if (selected) colors.textSecondary else colors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall
                        )
                        Spacer(Modifier.height(2.dp))
                        Text(
                            text = "${formatFileSize(document.sizeBytes)} \u00b7 ${formatDate(document.createdAt)}",
                            color = colors.textMuted,
                            style = MaterialTheme.typography.labelMedium
                        )
                    }
                    Spacer(Modifier.width(Spacing.small))
                    if (selected) {
                        StatusBadge(
                            stringResource(R.string.docs_blocked_badge),
                            colors.danger.copy(alpha = 0.14f),
                            colors.danger
                        )
                    } else {
                        // Badge colors and label both come from DocumentStatusStyles for the
                        // document's status, and the label also receives statusDetail.
                        val status = document.status
                        val (background, content) = DocumentStatusStyles.colors(status)
                        StatusBadge(DocumentStatusStyles.label(status, document.statusDetail), background, content)
                    }
                }
            }
            3 -> dayCard()
            else -> {
                // Whatever reaches this branch (kind 5 from invoke) is the payment request button:
                // extra is the text state and selected replaces the label with a spinner.
                val colors = data as AppColors
                @Suppress("UNCHECKED_CAST")
                val input = extra as MutableState<String>
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (selected) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(18.dp),
                            color = colors.textSecondary,
                            strokeWidth = 2.dp
                        )
                    } else {
                        Text(
                            text = stringResource(R.string.plans_payment_request_button),
                            color = if (input.value.isBlank()) colors.textMuted else Color.White,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall
                        )
                    }
                }
            }
        }
    }

    @Composable
    private fun ColumnScope.dayCard() {
        // data must be a PlanDay and extra the colors. selected marks the highlighted day, which
        // gets the primary color and a larger title style.
        val day = data as PlanDay
        val colors = extra as AppColors
        Row(verticalAlignment = Alignment.CenterVertically) {
            // dayIndex counts from zero, so the first day passes 1 to the format string.
            Text(
                text = stringResource(R.string.planner_day_number, day.dayIndex + 1),
                color = if (selected) colors.primary else colors.textPrimary,
                fontWeight = FontWeight.SemiBold,
                style = if (selected) MaterialTheme.typography.titleMedium else MaterialTheme.typography.titleSmall
            )
            Spacer(Modifier.width(Spacing.small))
            Text(
                text = formatDate(day.date),
                color = colors.textMuted,
                style = MaterialTheme.typography.bodySmall
            )
            Spacer(Modifier.weight(1f))
            // The lock icon depends only on isUnlocked, not on selection.
            if (!day.isUnlocked()) {
                Icon(
                    imageVector = PlannerComposables.lockIcon(),
                    contentDescription = stringResource(R.string.planner_day_locked),
                    modifier = Modifier.size(14.dp),
                    tint = colors.textMuted
                )
            }
        }
        Spacer(Modifier.height(6.dp))
        // The page range needs both bounds; a day with only one of them gets the no-pages text.
        Text(
            text = if (day.startPage != null && day.endPage != null) {
                stringResource(R.string.planner_day_pages, day.startPage, day.endPage)
            } else {
                stringResource(R.string.planner_day_no_pages)
            },
            color = if (day.isUnlocked()) colors.textPrimary else colors.textSecondary,
            style = MaterialTheme.typography.bodyMedium
        )
        Spacer(Modifier.height(2.dp))
        Text(
            text = stringResource(R.string.planner_day_shape, day.lessonCount, day.studyMinutes),
            color = colors.textSecondary,
            style = MaterialTheme.typography.bodySmall
        )
        if (day.lessonCount > 0) {
            val completed = day.completedLessons
            // Only a day that is partly done shows its progress.
            if (completed in 1 until day.lessonCount) {
                Spacer(Modifier.height(Spacing.small))
                // With 4 lessons and 2 completed the bar shows 0.5, with 0 or 4 completed no bar
                // is drawn, and a day with no lessons never reaches this division.
                DayProgressBar(
                    progress = day.completedLessons.toFloat() / day.lessonCount,
                    color = colors.primary,
                    height = 5
                )
            }
        }
        // The icon row is added only when at least one of notes, flashcards or quiz is present, so
        // a day without them gets no extra spacing.
        if (day.hasNotes || day.hasFlashcards || day.hasQuiz) {
            Spacer(Modifier.height(Spacing.small))
            Row(horizontalArrangement = Arrangement.spacedBy(Spacing.small)) {
                if (day.hasNotes) PlannerComposables.PlannerItemIcon(merged.i_2.h0())
                if (day.hasFlashcards) PlannerComposables.PlannerItemIcon(Icons.Outlined.AutoAwesomeMotion)
                if (day.hasQuiz) PlannerComposables.PlannerItemIcon(quizIcon())
            }
        }
        when {
            // Only the first matching label is shown. A skipped day shows skipped even when
            // locked, a locked day shows its unlock date, and the selected day shows the call to
            // action unless it is completed, in which case it shows done. An unselected, unlocked
            // day that is neither skipped nor completed gets no label.
            day.status == DayStatus.Skipped ->
                PlannerComposables.DayStatusLabel(stringResource(R.string.planner_day_skipped), colors.warning)
            !day.isUnlocked() ->
                PlannerComposables.DayStatusLabel(
                    stringResource(R.string.planner_day_unlocks, formatUnlockDate(day.unlockDate)),
                    colors.textMuted
                )
            selected && day.status != DayStatus.Completed ->
                PlannerComposables.DayStatusLabel(stringResource(R.string.planner_day_today_cta), colors.primary)
            day.status == DayStatus.Completed ->
                PlannerComposables.DayStatusLabel(stringResource(R.string.planner_day_done), colors.accent)
        }
    }

    @Composable
    private fun LazyItemScope.paymentSheetHeader() {
        // Kind 4 heads the payment sheet: data is the plan and extra the colors. selected hides
        // only the price line, while the title, security note and spacers always show.
        val plan = data as SubscriptionPlan
        val colors = extra as AppColors
        Text(
            text = stringResource(R.string.plans_payment_sheet_title, plan.name),
            color = colors.textPrimary,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge
        )
        if (!selected) {
            Text(
                text = stringResource(
                    R.string.plans_payment_sheet_price_line,
                    formatPrice(plan.priceAmount, plan.currency),
                    formatPeriod(plan.billingPeriod)
                ),
                modifier = Modifier.padding(top = 2.dp),
                color = colors.accent,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleSmall
            )
        }
        Spacer(Modifier.height(Spacing.medium))
        PaymentSecurityNote()
        Spacer(Modifier.height(Spacing.large))
    }

    @Composable
    private fun RowScope.newFolderButtonContent() {
        Icon(
            imageVector = PlannerComposables.addIcon(),
            contentDescription = null,
            modifier = Modifier.size(16.dp)
        )
        Spacer(Modifier.width(Spacing.extraSmall))
        // data is the folder quota and extra the colors; selected only switches the label color
        // between accent and muted.
        val quota = data as FolderQuota
        // canCreate is checked first. Otherwise a plan without folders shows the not-in-plan
        // message, and a plan that includes folders but cannot create one shows the used and limit
        // counts, for example 3 and 3, passed as strings.
        val label = when {
            quota.canCreate -> stringResource(R.string.ws_new_folder)
            !quota.planIncludesFolders -> stringResource(R.string.ws_error_not_in_plan)
            else -> stringResource(R.string.ws_new_folder_blocked, quota.used.toString(), quota.limit.toString())
        }
        val colors = extra as AppColors
        Text(
            text = label,
            color = if (selected) colors.accent else colors.textMuted,
            style = MaterialTheme.typography.labelLarge
        )
    }
}
