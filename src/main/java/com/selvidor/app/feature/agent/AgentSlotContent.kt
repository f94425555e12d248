/*
 * Maps a fixed integer index to one small piece of Compose UI: a localized text label, an icon, a
 * spinner or a loading message. Because the choice lives in one class, a single class can stand in
 * for many separate slot lambdas. The companion creates one shared instance per index, and callers
 * pass these instances as @Composable () -> Unit content. A call through the Composer bridge is
 * routed back to the composable invoke, whose when block picks what to draw by index. Any
 * unmatched index, including negatives, falls through to the progress indicator.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import locale.LocaleManager
import app.navigation.AnnotationMapper
import resources.StringResources
import screen.AgentScreenKt
import app.theme.AppTheme
import utils.ComposeUtils

/**
 * Shared composable slot contents (labels, hints, icons), selected by [index].
 */
class AgentSlotContent(val index: Int) : @Composable () -> Unit {
    /**
     * Each companion instance wraps one fixed index and is created once, then reused. What an
     * instance draws is decided only by the when branch for its index, not by its name, so two
     * names can draw identical content; for example, indices 14 and 17 make the same call.
     */
    companion object {
        @JvmField val AttachFileLabel = AgentSlotContent(0)
        @JvmField val DocPickerSearchHint = AgentSlotContent(1)
        @JvmField val IconButtonContent = AgentSlotContent(2)
        @JvmField val HistoryDeleteConfirm = AgentSlotContent(3)
        @JvmField val MemoryUserHint = AgentSlotContent(4)
        @JvmField val MemoryMemoryHint = AgentSlotContent(5)
        @JvmField val MemoryClearConfirm = AgentSlotContent(6)
        @JvmField val DismissIconButton = AgentSlotContent(7)
        @JvmField val DismissTextButton = AgentSlotContent(8)
        @JvmField val NewConversationConfirm = AgentSlotContent(9)
        @JvmField val TasksAddHint = AgentSlotContent(10)
        @JvmField val TasksDeleteConfirm = AgentSlotContent(11)
        @JvmField val SpinnerContent = AgentSlotContent(12)
        @JvmField val ChatPickerSearchPlaceholder = AgentSlotContent(13)
        @JvmField val PlannerLoadingMessage = AgentSlotContent(14)
        @JvmField val ReaderNoteHint = AgentSlotContent(15)
        @JvmField val OpenInNewIcon = AgentSlotContent(16)
        @JvmField val DocViewerLoading = AgentSlotContent(17)
        @JvmField val ReaderClearAllTitle = AgentSlotContent(18)
        @JvmField val ReaderClearAllBody = AgentSlotContent(19)
        @JvmField val ReaderNoteTitle = AgentSlotContent(20)
        @JvmField val DocsAuthTokenLabel = AgentSlotContent(21)
        @JvmField val PlannerBackButton = AgentSlotContent(22)
        @JvmField val PlannerPlanMenu = AgentSlotContent(23)
        @JvmField val PlannerArchiveLabel = AgentSlotContent(24)
        @JvmField val PlannerRestoreLabel = AgentSlotContent(25)
        @JvmField val PlannerResumeLabel = AgentSlotContent(26)
        @JvmField val PlannerPauseLabel = AgentSlotContent(27)
        @JvmField val PlannerArchiveAction = AgentSlotContent(28)
        /**
         * Index 29 has no branch of its own and reaches the else case, so LoadingIndicator draws
         * CircularProgressIndicator with the theme's progressColor.
         */
        @JvmField val LoadingIndicator = AgentSlotContent(29)
    }

    /**
     * The JVM bridge of the composable [invoke]: holders and slots call this content as a
     * (Composer, Int) -> Unit, which the composable override alone does not provide.
     */
    fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as androidx.compose.runtime.Composer).runComposable { this@AgentSlotContent() }
        // The result is returned as Unit typed Any? so the method fits the untyped two-argument
        // function shape, and the changed argument is never read.
        return Unit
    }

    @Composable
    override fun invoke() {
        // The index never changes after construction, so each instance runs the same branch on
        // every recomposition. stringResource resolves against the current configuration each
        // time, so the text follows locale changes.
        when (index) {
            0 -> Text(text = stringResource(R.string.agent_menu_attach_file))
            1 -> Text(text = stringResource(R.string.agent_doc_picker_search))
            // A null contentDescription keeps this icon silent for accessibility services. Indices
            // 7 and 8 instead announce "Dismiss", but that word is a literal, not a string
            // resource, so it is not translated.
            2 -> Icon(imageVector = StringResources.closeIcon(), contentDescription = null)
            3 -> Text(text = stringResource(R.string.agent_history_delete_confirm))
            4 -> Text(text = stringResource(R.string.agent_memory_user_hint))
            5 -> Text(text = stringResource(R.string.agent_memory_memory_hint))
            6 -> Text(text = stringResource(R.string.agent_memory_clear_confirm))
            7 -> Icon(imageVector = StringResources.closeIcon(), contentDescription = "Dismiss")
            8 -> Icon(imageVector = StringResources.closeIcon(), contentDescription = "Dismiss")
            9 -> Text(text = stringResource(R.string.agent_settings_new_conversation_confirm))
            10 -> Text(text = stringResource(R.string.agent_tasks_add_hint))
            11 -> Text(text = stringResource(R.string.agent_tasks_delete_confirm))
            // This delegates to LocaleManager.spinner with no arguments, while the else branch
            // builds a CircularProgressIndicator directly.
            12 -> LocaleManager.spinner()
            13 -> Text(text = stringResource(R.string.chat_picker_search_placeholder))
            // The 0 is forwarded to LabeledText unchanged, and index 17 makes this identical call.
            14 -> com.selvidor.app.feature.planner.PlannerComposables.LabeledText(0, stringResource(R.string.doc_viewer_loading_message))
            15 -> Text(text = stringResource(R.string.reader_note_hint))
            16 -> {
                // The "open in new" vector is built on first use and cached afterwards
                var icon = ComposeUtils.openInNewIcon
                // The cached vector is stored in ComposeUtils rather than in this instance, so the
                // path is built only on a call that finds the field null. Later calls from any
                // AgentSlotContent reuse the stored ImageVector.
                if (icon == null) {
                    // materialIcon sets up the standard 24 by 24 material viewport, and the path
                    // commands below draw in that coordinate space.
                    icon = materialIcon(name = "Outlined.OpenInNew") {
                        materialPath {
                            moveTo(19.0f, 19.0f)
                            horizontalLineTo(5.0f)
                            verticalLineTo(5.0f)
                            horizontalLineToRelative(7.0f)
                            verticalLineTo(3.0f)
                            horizontalLineTo(5.0f)
                            curveToRelative(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            verticalLineToRelative(14.0f)
                            curveToRelative(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                            horizontalLineToRelative(14.0f)
                            curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            verticalLineToRelative(-7.0f)
                            horizontalLineToRelative(-2.0f)
                            verticalLineToRelative(7.0f)
                            close()
                            moveTo(14.0f, 3.0f)
                            verticalLineToRelative(2.0f)
                            horizontalLineToRelative(3.59f)
                            lineToRelative(-9.83f, 9.83f)
                            lineToRelative(1.41f, 1.41f)
                            lineTo(19.0f, 6.41f)
                            verticalLineTo(10.0f)
                            horizontalLineToRelative(2.0f)
                            verticalLineTo(3.0f)
                            horizontalLineToRelative(-7.0f)
                            close()
                        }
                    }
                    // The vector is stored before it is drawn, so the next composition skips the
                    // builder entirely.
                    ComposeUtils.openInNewIcon = icon
                }
                // The 18 dp size and white tint are fixed here rather than taken from the theme,
                // unlike indices 22 and 23 and the else branch, which read LocalAppColors.
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = Color.White)
            }
            17 -> com.selvidor.app.feature.planner.PlannerComposables.LabeledText(0, stringResource(R.string.doc_viewer_loading_message))
            18 -> Text(text = stringResource(R.string.reader_clear_all_title))
            19 -> Text(text = stringResource(R.string.reader_clear_all_body))
            20 -> Text(text = stringResource(R.string.reader_note_title))
            21 -> Text(text = stringResource(R.string.docs_auth_token_label))
            // LocalAppColors.current reads the composition local, so the tint comes from the
            // nearest palette provided above this slot.
            22 -> Icon(imageVector = AnnotationMapper.backIcon(), contentDescription = stringResource(R.string.planner_back), tint = AppTheme.LocalAppColors.current.backIconTint)
            23 -> Icon(imageVector = AgentScreenKt.menuIcon(), contentDescription = stringResource(R.string.planner_plan_menu), tint = AppTheme.LocalAppColors.current.menuIconTint)
            24 -> Text(text = stringResource(R.string.planner_archive))
            25 -> Text(text = stringResource(R.string.planner_restore))
            26 -> Text(text = stringResource(R.string.planner_resume))
            27 -> Text(text = stringResource(R.string.planner_pause))
            // Index 28 shows the same planner_archive text as index 24.
            28 -> Text(text = stringResource(R.string.planner_archive))
            else -> CircularProgressIndicator(color = AppTheme.LocalAppColors.current.progressColor)
        }
    }
}
