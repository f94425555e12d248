/*
 * Holds ready-made Compose content blocks, each stored as a top-level lambda value rather than
 * declared as a function. Each lambda's receiver matches where it is used: RowScope for button
 * content, LazyItemScope for lazy list rows and ColumnScope for card bodies, while the first two
 * take an argument and return a String instead of emitting UI. No value keeps state of its own.
 * Labels are resolved through stringResource, and colors are read from composition locals, when
 * the lambda runs, so every one of them must be invoked from inside a composition and follows the
 * current locale and theme.
 */
package com.selvidor.app.feature.planner

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.t7
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.planner.ui2.InfoRow
import app.planner.ui2.LanguageSection
import app.planner.ui2.ReplayTipsCard
import com.selvidor.app.R

/**
 * Passes minutes as the single format argument of the resource, so a value of 15 is substituted
 * into R.string.planner_minutes_value as 15; the result is a String for the caller to place, not
 * UI.
 */
internal val minutesValueRenderer: @Composable (Int) -> String = { minutes ->
    stringResource(R.string.planner_minutes_value, minutes)
}

/**
 * The when is the lambda's result, so it must cover every StudyPace value; adding a constant
 * without a matching branch here stops compilation rather than falling through.
 */
internal val paceLabelRenderer: @Composable (StudyPace) -> String = { pace ->
    when (pace) {
        StudyPace.SKIM -> stringResource(R.string.planner_pace_skim)
        StudyPace.BALANCED -> stringResource(R.string.planner_pace_balanced)
        StudyPace.DEEP -> stringResource(R.string.planner_pace_deep)
    }
}

/**
 * Emits nothing but a vertical gap of CardSpacing.sectionGap, so a list can use it as a whole item
 * of its own to separate sections.
 */
internal val spacerItemRenderer: @Composable LazyItemScope.() -> Unit = {
    Spacer(modifier = Modifier.height(app.theme.CardSpacing.sectionGap))
}

internal val upgradeButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.plans_upgrade_button))
}

/**
 * The Row fills the full width and holds one Text, so the horizontal arrangement passed here alone
 * decides where the label sits across the card.
 */
internal val subscribeCardRenderer: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = n.j_2.e,
        verticalAlignment = k.d2_2.y
    ) {
        Text(
            text = stringResource(R.string.plans_action_subscribe),
            color = r0.q_2.c,
            fontWeight = q1.d0_2.t,
            style = t7.a.current.i
        )
    }
}

/**
 * Children stack in this order with one sectionGap spacer between each pair and none before the
 * first or after the last; the values shown in both InfoRow calls are fixed literals, not read at
 * runtime.
 */
internal val profileInfoCardRenderer: @Composable ColumnScope.() -> Unit = {
    InfoRow(stringResource(R.string.profile_login_method), "Google")
    Spacer(Modifier.height(app.theme.CardSpacing.sectionGap))
    LanguageSection()
    Spacer(Modifier.height(app.theme.CardSpacing.sectionGap))
    ReplayTipsCard()
    Spacer(Modifier.height(app.theme.CardSpacing.sectionGap))
    InfoRow(stringResource(R.string.profile_version), "1.3.2")
}

/**
 * The color is read once and shared by icon tint and label, so both stay the same; the icon has no
 * content description, leaving the Text as the only thing accessibility services announce. The
 * 16dp icon and 4dp spacer set the gap before the label.
 */
internal val deleteBookmarkButtonRenderer: @Composable RowScope.() -> Unit = {
    val bookmarkColor = app.reader.ReaderTheme.bookmarkColor
    androidx.compose.material3.Icon(
        imageVector = e7.x.n0(),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = bookmarkColor
    )
    Spacer(Modifier.width(4.dp))
    Text(text = stringResource(R.string.reader_bookmark_delete), color = bookmarkColor)
}

internal val cancelBookmarkButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.reader_bookmark_cancel))
}

internal val saveBookmarkButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.reader_bookmark_save), fontWeight = q1.d0_2.t)
}

internal val cancelNoteButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.reader_note_cancel))
}

internal val saveNoteButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.reader_note_save))
}

internal val workspaceSectionItemsRenderer: @Composable LazyItemScope.() -> Unit = {
    LabeledRow(stringResource(R.string.ws_section_items), null)
}

/**
 * The error color is looked up on each composition, so it follows a theme switch without any extra
 * wiring.
 */
internal val deleteWorkspaceItemButtonRenderer: @Composable RowScope.() -> Unit = {
    val colors = app.theme.LocalExtendedColors.current
    Text(text = stringResource(R.string.ws_delete_item), color = colors.error)
}

internal val cancelWorkspaceButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.ws_cancel))
}

internal val cancelButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.common_cancel))
}

internal val saveButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.common_save), fontWeight = q1.d0_2.t)
}

internal val deleteSelectedButtonRenderer: @Composable RowScope.() -> Unit = {
    val colors = app.theme.LocalExtendedColors.current
    Text(
        text = stringResource(R.string.teacher_bank_delete_selected),
        color = colors.error,
        fontWeight = q1.d0_2.t
    )
}

internal val cancelExamCreateButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.teacher_exam_create_cancel))
}

internal val closeButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.common_close))
}

internal val deleteFailedExamButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.teacher_exam_failed_delete))
}

internal val examReadyHeaderRenderer: @Composable LazyItemScope.() -> Unit = {
    Text(
        text = stringResource(R.string.teacher_exam_detail_ready_title),
        fontWeight = q1.d0_2.t,
        style = t7.a.current.g
    )
    Spacer(Modifier.height(app.theme.CardSpacing.gap))
}

/**
 * maxLines = 1 keeps the button one line tall; a translation longer than the available width is
 * cut off rather than wrapped.
 */
internal val customizePaperButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.teacher_exam_customize_paper), maxLines = 1)
}

internal val discardChangesButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.teacher_exam_discard_changes))
}

/**
 * Same content as cancelExamDialogButtonRenderer below; the two are separate values, so a change
 * to one does not reach the other.
 */
internal val cancelExamButtonRenderer: @Composable RowScope.() -> Unit = {
    val colors = app.theme.LocalExtendedColors.current
    Text(text = stringResource(R.string.common_cancel), color = colors.onSurfaceVariant)
}

internal val deleteExamsButtonRenderer: @Composable RowScope.() -> Unit = {
    val colors = app.theme.LocalExtendedColors.current
    Text(
        text = stringResource(R.string.teacher_exams_delete_selected),
        color = colors.error,
        fontWeight = q1.d0_2.t
    )
}

internal val cancelExamDialogButtonRenderer: @Composable RowScope.() -> Unit = {
    val colors = app.theme.LocalExtendedColors.current
    Text(text = stringResource(R.string.common_cancel), color = colors.onSurfaceVariant)
}

/**
 * Spacer.size sets 8dp in both directions, but in a Row only the width acts as the gap, and since
 * 8dp is below the 20dp icon it does not raise the row's height.
 */
internal val createExamButtonRenderer: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = a2_2.n1(),
        contentDescription = null,
        modifier = Modifier.size(20.dp)
    )
    Spacer(Modifier.size(8.dp))
    Text(text = stringResource(R.string.teacher_exams_create_button))
}

internal val composeButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.teacher_compose_button))
}

internal val dismissIntroButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.plan_intro_dismiss))
}

internal val otherActionButtonRenderer: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.preflight_action_other))
}
