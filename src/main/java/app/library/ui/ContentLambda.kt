/*
 * Renders one of twelve small Compose pieces, chosen by an integer kind fixed at construction: a
 * coach tip banner, a full-screen artifact viewer, page-range fields, a home header, a home plan
 * section, a new-plan button, a sign-in notice, a viewer theme menu, an exam download grid, a
 * workspace output row, an undo bar, or navigation rail items. Each instance keeps three untyped
 * slots (theme, state, callback) whose meaning depends on kind; they are cast back to concrete
 * types only when invoke runs. Callers pass a receiver scope to invoke, which routes by kind to
 * one of three private renderers. Kind, slot contents and receiver must agree, or composition
 * fails at a cast rather than at construction.
 */
package app.library.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.NavigationRailItem
import androidx.compose.material3.NavigationRailItemDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.planner.model.PlanList
import app.planner.model.PlanPageRange
import app.planner.model.TeacherExam
import app.planner.model.WorkspaceItem
import app.theme.CardSpacing
import app.theme.ExtendedColors
import cards.HomeHeaderCard
import coach.CoachStep
import com.selvidor.app.R
import com.selvidor.app.feature.home.HomeUiState
import com.selvidor.app.feature.planner.ArtifactDownloadButton
import com.selvidor.app.feature.planner.DayArtifactRequest
import com.selvidor.app.feature.planner.NewPlanButton
import com.selvidor.app.feature.planner.PlanDraftState
import com.selvidor.app.feature.planner.ThemeMenuItem
import com.selvidor.app.feature.planner.entranceAnimation
import components.ArtifactViewer
import components.PageNumberField
import navigation.RailDestination
import viewer.DocViewerTheme
import widgets.HomePlanSection
import widgets.displayText
import widgets.outputMetaText

/**
 * Holds the kind selector plus three slots whose types vary by kind. For example, kind 9 keeps a
 * WorkspaceItem in callback and a composable in state, so field names do not describe the contents
 * for every kind.
 */
class ContentLambda private constructor(
    private val kind: Int,
    private val theme: Any?,
    private val state: Any?,
    private val callback: Any?,
) {
    // The public constructors also receive the caller's recomposition flags, which this content does not read.
    constructor(flags: Int, kind: Int, theme: Any?, state: Any?, callback: Function<*>) :
        this(kind, theme, state, callback)

    /**
     * Fixes kind to 9 (workspace output row) and stores the trailing composable in state and the
     * item in callback, matching the casts in the kind 9 branch.
     */
    constructor(theme: ExtendedColors, trailing: @Composable () -> Unit, flags: Int, item: WorkspaceItem) :
        this(9, theme, trailing, item)

    /**
     * Same slot mapping as the first public constructor; only the parameter order differs, so a
     * caller can pick an overload that fits its argument order.
     */
    constructor(state: Any?, theme: ExtendedColors, callback: Function<*>, flags: Int, kind: Int) :
        this(kind, theme, state, callback)

    /**
     * Accepts only a one-argument function as callback, which suits kinds whose callback is
     * invoked with a single value, such as the page-range and theme-menu branches.
     */
    constructor(theme: Any?, callback: Function1<*, *>, state: Any?, flags: Int, kind: Int) :
        this(kind, theme, state, callback)

    /**
     * Fixes kind to 11, which falls through to the navigation rail branch; selectedRoute goes into
     * state and is compared against each destination's route.
     */
    constructor(selectedRoute: String, callback: Function1<*, *>, flags: Int, theme: ExtendedColors) :
        this(11, theme, selectedRoute, callback)

    /**
     * Must be called from inside the scope that the kind expects, because the receiver is cast
     * without a check: an AnimatedVisibilityScope for kinds 3 to 5, a LazyItemScope for kinds 1, 2
     * and 6, and a ColumnScope for any other kind.
     */
    @Composable
    operator fun invoke(receiver: Any?) {
        when (kind) {
            4, 3, 5 -> renderAnimatedContent(
                scope = receiver as AnimatedVisibilityScope,
            )
            // Kind 6 lands here and is handled by the fallback branch inside renderListItem.
            1, 2, 6 -> renderListItem(
                scope = receiver as LazyItemScope,
            )
            else -> renderSurfaceCard(
                scope = receiver as ColumnScope,
            )
        }
    }

    /**
     * The scope only fixes the receiver type for the dispatch; none of the three branches reads
     * it.
     */
    @Composable
    private fun renderAnimatedContent(
        scope: AnimatedVisibilityScope,
    ) {
        when (kind) {
            3 -> {
                // A null step means no tip is pending, so the branch renders nothing instead of
                // failing the cast.
                val step = state as CoachStep? ?: return
                val plannerColors = theme as ExtendedColors
                // Function type arguments are erased, so this cast only checks for a function
                // object; a wrong parameter type would fail later, when the dismiss box is tapped.
                val onDismiss = callback as (CoachStep) -> Unit
                // The background is painted in the theme's primary text color after clipping, so
                // the banner reads as an inverted card with white text on top.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(CardSpacing.Medium)
                        .clip(RoundedCornerShape(16.dp))
                        .background(plannerColors.textPrimary)
                        .padding(CardSpacing.Large),
                ) {
                    Icon(
                        imageVector = f.f_2.z0(),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = plannerColors.highlight,
                    )
                    Spacer(modifier = Modifier.width(CardSpacing.Medium))
                    // Weight lets the text column take the space left after the icon and the
                    // dismiss button, so long titles wrap instead of pushing the button off
                    // screen.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = stringResource(
                                when (step) {
                                    CoachStep.RIBBONS -> R.string.coach_ribbons_title
                                    CoachStep.SELECTION -> R.string.coach_selection_title
                                    CoachStep.DAY -> R.string.coach_day_title
                                    CoachStep.EXAM -> R.string.coach_exam_title
                                }
                            ),
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelLarge,
                        )
                        Spacer(modifier = Modifier.height(2.dp))
                        Text(
                            text = stringResource(
                                when (step) {
                                    CoachStep.RIBBONS -> R.string.coach_ribbons_body
                                    CoachStep.SELECTION -> R.string.coach_selection_body
                                    CoachStep.DAY -> R.string.coach_day_body
                                    CoachStep.EXAM -> R.string.coach_exam_body
                                }
                            ),
                            color = Color.White.copy(alpha = 0.8f),
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                    Spacer(modifier = Modifier.width(CardSpacing.Medium))
                    // The dismiss action passes the current step back, so the caller can record
                    // which tip was acknowledged.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(10.dp))
                            .clickable { onDismiss(step) }
                            .padding(horizontal = 12.dp, vertical = 6.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(
                            text = stringResource(R.string.coach_got_it),
                            color = plannerColors.highlight,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelMedium,
                        )
                    }
                }
            }
            4 -> {
                // The request sits in the theme slot for this kind; when it is null the viewer is
                // not shown and nothing is composed.
                val request = theme as DayArtifactRequest? ?: return
                val onDismiss = state as () -> Unit
                // The action callback is optional; when null, the viewer receives no action
                // handler at all rather than a no-op.
                val onAction = callback as ((Any?) -> Unit)?
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(MaterialTheme.colorScheme.background)
                        // Consumes taps so they do not reach the content behind the viewer.
                        .pointerInput(Unit) { detectTapGestures { } },
                ) {
                    // The wrapped action closes the viewer first and then forwards the value, so
                    // one tap both performs the action and dismisses the overlay.
                    ArtifactViewer(
                        document = request.document,
                        title = request.title,
                        subtitle = request.subtitle,
                        onAction = onAction?.let { action ->
                            { value: Any? ->
                                onDismiss()
                                action(value)
                            }
                        },
                        onDismiss = onDismiss,
                    )
                }
            }
            else -> {
                // Kind 5 lands here. The range is taken from the theme slot and must not be null;
                // the optional page limit comes from state.
                val range = theme as PlanPageRange
                // A null maxPage means the document length is unknown, so entered pages are not
                // clamped.
                val maxPage = state as Int?
                val onRangeChange = callback as (PlanPageRange) -> Unit
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = CardSpacing.Small),
                    horizontalArrangement = Arrangement.spacedBy(CardSpacing.Small),
                ) {
                    // A typed page is clamped to maxPage before reporting: with maxPage 120,
                    // typing 150 sends startPage 120, and a cleared field sends null unchanged.
                    // The start page is not checked against the end page here.
                    PageNumberField(
                        label = stringResource(R.string.planner_range_from),
                        value = range.startPage,
                        modifier = Modifier.weight(1f),
                        onValueChange = { value ->
                            onRangeChange(
                                range.copy(startPage = value?.let { page -> maxPage?.let { page.coerceAtMost(it) } ?: page })
                            )
                        },
                    )
                    // Same clamping as the start field, applied to endPage only; the start page is
                    // copied from the current range unchanged.
                    PageNumberField(
                        label = stringResource(R.string.planner_range_to),
                        value = range.endPage,
                        modifier = Modifier.weight(1f),
                        onValueChange = { value ->
                            onRangeChange(
                                range.copy(endPage = value?.let { page -> maxPage?.let { page.coerceAtMost(it) } ?: page })
                            )
                        },
                    )
                }
            }
        }
    }

    @Composable
    private fun renderListItem(
        scope: LazyItemScope,
    ) {
        when (kind) {
            1 -> {
                // Kind 1: state holds the main click handler and callback the secondary one, so
                // the slot order differs from kind 2.
                val uiState = theme as HomeUiState
                HomeHeaderCard(
                    count = uiState.badgeCount,
                    title = uiState.title,
                    onClick = state as () -> Unit,
                    modifier = Modifier.entranceAnimation(0),
                    highlighted = uiState.isHighlighted,
                    onSecondaryClick = callback as () -> Unit,
                )
            }
            // Kind 2 swaps the roles: callback is the per-plan click taking a value, and state is
            // the see-all action.
            2 -> {
                val uiState = theme as HomeUiState
                HomePlanSection(
                    plans = uiState.planSummary,
                    onPlanClick = callback as (Any?) -> Unit,
                    onSeeAll = state as () -> Unit,
                    modifier = Modifier.entranceAnimation(1),
                )
            }
            else -> {
                // Kind 6 builds the new-plan button from the plan list limits and the current
                // draft state.
                val planList = theme as PlanList
                val draftState = state as PlanDraftState
                // The button is enabled only when creation is allowed and no save is in progress;
                // tierAllowsNew does not feed into this flag.
                val enabled = planList.canCreate && !draftState.isSaving
                // The tier lock message takes precedence: if the tier forbids new plans, that
                // message shows even when canCreate is also false. A null message means the button
                // is not locked.
                val runStatusLabel = when {
                    !planList.tierAllowsNew -> stringResource(R.string.planner_new_locked_tier)
                    // A missing activeLimit is formatted as 0 in the locked message.
                    !planList.canCreate -> stringResource(R.string.planner_new_locked_active, planList.activeLimit ?: 0)
                    else -> null
                }
                NewPlanButton(
                    enabled = enabled,
                    lockedMessage = runStatusLabel,
                    onClick = callback as () -> Unit,
                )
            }
        }
    }

    @Composable
    private fun renderSurfaceCard(
        scope: ColumnScope,
    ) {
        when (kind) {
            0 -> {
                // Kind 0 is a static notice and reads only the color set; state and callback are
                // ignored.
                val plannerColors = theme as ExtendedColors
                // The column centers the icon and both texts horizontally; the message is also
                // center-aligned so multi-line text stays centered.
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(
                        imageVector = t.b1_2.V0(),
                        contentDescription = null,
                        modifier = Modifier.size(40.dp),
                        tint = plannerColors.accent,
                    )
                    Spacer(modifier = Modifier.height(CardSpacing.Medium))
                    Text(
                        text = stringResource(R.string.docs_auth_required_title),
                        color = plannerColors.textPrimary,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(modifier = Modifier.height(CardSpacing.Small))
                    Text(
                        text = stringResource(R.string.docs_auth_required_message),
                        color = plannerColors.textSecondary,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            7 -> {
                val currentTheme = theme as DocViewerTheme
                val onThemeChange = callback as (DocViewerTheme) -> Unit
                // The menu's expanded flag is owned by the caller; this branch only writes false
                // to it.
                val expanded = state as MutableState<Boolean>
                // Each item reports the chosen theme and then closes the menu, so the three
                // entries differ only in the theme value and label they pass.
                ThemeMenuItem(
                    DocViewerTheme.BOOK,
                    R.string.doc_viewer_theme_book,
                    currentTheme,
                    { selected ->
                        onThemeChange(selected)
                        // Closing after the callback lets the caller's theme change apply before
                        // the menu collapses.
                        expanded.value = false
                    },
                )
                ThemeMenuItem(
                    DocViewerTheme.DARK,
                    R.string.doc_viewer_theme_dark,
                    currentTheme,
                    { selected ->
                        onThemeChange(selected)
                        expanded.value = false
                    },
                )
                ThemeMenuItem(
                    DocViewerTheme.HIGH_CONTRAST,
                    R.string.doc_viewer_theme_contrast,
                    currentTheme,
                    { selected ->
                        onThemeChange(selected)
                        expanded.value = false
                    },
                )
            }
            8 -> {
                val plannerColors = theme as ExtendedColors
                // Kind 8 lays out four download buttons in two rows: PDFs first, then DOCX files.
                val exam = state as TeacherExam
                // The download callback receives the URL, which may be null, together with the
                // fixed file name passed to each button.
                val onDownload = callback as (String?, String) -> Unit
                Column(modifier = Modifier.padding(CardSpacing.Large)) {
                    Text(
                        text = stringResource(R.string.teacher_exam_artifacts_title),
                        color = plannerColors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Spacer(modifier = Modifier.height(CardSpacing.Medium))
                    Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.Medium)) {
                        // Student buttons use the accent colors and teacher buttons the secondary
                        // accent colors, in both rows, so the two audiences look alike across
                        // formats.
                        ArtifactDownloadButton(
                            label = stringResource(R.string.teacher_exam_detail_student_paper),
                            icon = y3.f_2.z1(),
                            contentColor = plannerColors.accent,
                            containerColor = plannerColors.accentContainer,
                            url = exam.studentPdfUrl,
                            fileName = "student.pdf",
                            onDownload = onDownload,
                            modifier = Modifier.weight(1f),
                        )
                        ArtifactDownloadButton(
                            label = stringResource(R.string.teacher_exam_detail_teacher_paper),
                            icon = y3.f_2.z1(),
                            contentColor = plannerColors.secondaryAccent,
                            containerColor = plannerColors.secondaryContainer,
                            url = exam.teacherPdfUrl,
                            fileName = "teacher.pdf",
                            onDownload = onDownload,
                            modifier = Modifier.weight(1f),
                        )
                    }
                    Spacer(modifier = Modifier.height(CardSpacing.Medium))
                    Row(horizontalArrangement = Arrangement.spacedBy(CardSpacing.Medium)) {
                        ArtifactDownloadButton(
                            label = stringResource(R.string.teacher_exam_student_docx),
                            icon = e7.x.o0(),
                            contentColor = plannerColors.accent,
                            containerColor = plannerColors.accentContainer,
                            url = exam.studentDocxUrl,
                            fileName = "student.docx",
                            onDownload = onDownload,
                            modifier = Modifier.weight(1f),
                        )
                        ArtifactDownloadButton(
                            label = stringResource(R.string.teacher_exam_teacher_docx),
                            icon = e7.x.o0(),
                            contentColor = plannerColors.secondaryAccent,
                            containerColor = plannerColors.secondaryContainer,
                            url = exam.teacherDocxUrl,
                            fileName = "teacher.docx",
                            onDownload = onDownload,
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
            }
            9 -> {
                val plannerColors = theme as ExtendedColors
                val trailing = state as @Composable () -> Unit
                // Casts the callback slot to the item itself, as filled by the kind 9 constructor;
                // no callback exists for this kind.
                val item = callback as WorkspaceItem
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .clip(RoundedCornerShape(14.dp))
                            .background(plannerColors.tertiaryContainer),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = com.selvidor.app.feature.planner.k2_2.w1(),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp),
                            tint = plannerColors.tertiary,
                        )
                    }
                    Spacer(modifier = Modifier.width(CardSpacing.Large))
                    // Weight keeps the text column flexible, so the trailing composable stays at
                    // its own size at the row's end.
                    Column(modifier = Modifier.weight(1f)) {
                        Text(
                            text = item.title,
                            color = plannerColors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.titleSmall,
                        )
                        // The output badge text is always shown; the metadata text is appended
                        // only when it has content.
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Text(
                                text = stringResource(R.string.ws_output_badge),
                                color = plannerColors.tertiary,
                                maxLines = 1,
                                style = MaterialTheme.typography.labelSmall,
                            )
                            // When the metadata is blank the separator is dropped too, so the
                            // badge never ends with a stray dot; otherwise it reads badge, middle
                            // dot, metadata.
                            val meta = outputMetaText(item.outputInfo)
                            if (meta.isNotBlank()) {
                                Text(
                                    text = "  \u00b7  " + displayText(meta),
                                    color = plannerColors.textMuted,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    }
                    // The trailing content is supplied by the caller, for example menu buttons,
                    // and is composed last so it sits at the right edge.
                    trailing()
                }
            }
            10 -> {
                // Kind 10 takes the deleted item's name from state and inserts it into the toast
                // message.
                val deletedName = state as String
                val plannerColors = theme as ExtendedColors
                val onUndo = callback as () -> Unit
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The message takes the remaining width and is cut to one line, so a long name
                    // is truncated with an ellipsis instead of pushing the undo button away.
                    Text(
                        text = stringResource(R.string.ws_deleted_toast, deletedName),
                        modifier = Modifier.weight(1f),
                        color = plannerColors.textPrimary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.width(CardSpacing.Medium))
                    TextButton(onClick = onUndo) {
                        Text(text = stringResource(R.string.ws_undo), color = plannerColors.accent)
                    }
                }
            }
            else -> {
                // Kind 11 and any unmatched kind render the rail. State must be a non-null route
                // string, or the cast fails.
                val selectedRoute = state as String
                val onNavigate = callback as (String) -> Unit
                val plannerColors = theme as ExtendedColors
                // The column scope is needed for weight; the equal spacers before and after the
                // items center the destinations vertically in the rail.
                with(scope) {
                    Spacer(modifier = Modifier.weight(1f))
                    for (destination in RailDestination.all) {
                        // Selection is an exact string match, so exactly one item is highlighted
                        // when the route matches, and none when the route belongs to no
                        // destination.
                        val selected = destination.route == selectedRoute
                        // Each item sends its own route on click and switches to the selected icon
                        // variant when it matches; labels are shown even when the item is
                        // unselected.
                        NavigationRailItem(
                            selected = selected,
                            onClick = { onNavigate(destination.route) },
                            icon = {
                                Icon(
                                    imageVector = if (selected) destination.selectedIcon else destination.icon,
                                    contentDescription = null,
                                )
                            },
                            label = { Text(text = stringResource(destination.labelRes)) },
                            alwaysShowLabel = true,
                            colors = NavigationRailItemDefaults.colors(
                                selectedIconColor = plannerColors.onAccentContainer,
                                selectedTextColor = plannerColors.textPrimary,
                                indicatorColor = plannerColors.accentContainer,
                                unselectedIconColor = plannerColors.textMuted,
                                unselectedTextColor = plannerColors.textMuted,
                            ),
                        )
                    }
                    Spacer(modifier = Modifier.weight(1f))
                }
            }
        }
    }
}
