/*
 * Renders one fixed piece of UI content, usually a tinted Material icon with an optional
 * string-resource content description, chosen by an integer slot index given at construction. The
 * composable invoke operator maps each index to an icon, a text, a small column layout or a
 * progress indicator. Every element takes its tint from the supplied ExtendedColors palette. No
 * state is kept beyond the two constructor values, so the output depends only on them and the
 * current resources. Indexes 0 to 28 have explicit branches, and any other value, including
 * negative ones, falls to the final branch, which draws an 18 dp emerald icon with no description.
 */
package com.selvidor.app.feature.agent

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AttachFile
import androidx.compose.material.icons.filled.Checklist
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.t7
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerComposables
import content.ContentScreens
import locale.LocaleManager
import app.navigation.AnnotationMapper
import session.SessionStore
import app.theme.CardSpacing
import app.theme.ExtendedColors
import utils.ComposeUtils

/** Icon and text content used by the agent, chat, docs, notification and planner screens, chosen by [slotIndex]. */
class AgentPanelSlot(
    private val slotIndex: Int,
    private val colors: ExtendedColors,
) {
    /**
     * As an operator fun invoke, an instance is called like a composable function, for example
     * slot() inside a composition. It must run in a composable scope because it reads string
     * resources and emits UI.
     */
    @Composable
    operator fun invoke() {
        // The branch is chosen by exact equality on slotIndex. For example, 24, 25 and 26 all
        // reach the same back icon, while 29 or -1 reach the else branch.
        when (slotIndex) {
            // At 14 dp this is the smallest icon in the table. Unlike the other branches, it
            // passes the icon through let rather than inline.
            0 -> SessionStore.closeIcon().let { icon -> androidx.compose.material3.Icon(imageVector = icon, contentDescription = androidx.compose.ui.res.stringResource(R.string.agent_selected_doc_remove), modifier = Modifier.size(14.dp), tint = colors.emerald) }
            1 -> androidx.compose.material3.Icon(imageVector = Icons.Filled.AttachFile, contentDescription = androidx.compose.ui.res.stringResource(R.string.agent_menu_close), tint = colors.plum)
            // A null contentDescription gives the icon no spoken label, so accessibility services
            // treat it as decorative. Slots 15, 16 and 18 and the notification icon in slot 20 do
            // the same.
            2 -> androidx.compose.material3.Icon(imageVector = ComposeUtils.clearIcon(), contentDescription = null, tint = colors.inkSoft)
            // Slots 3, 4 and 10 all draw the delete icon in coral. Only 3 and 10 fix it at 20 dp,
            // while 4 keeps the Icon default of 24 dp.
            3 -> androidx.compose.material3.Icon(imageVector = PlannerComponents.createDeleteIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.agent_history_delete), modifier = Modifier.size(20.dp), tint = colors.coral)
            4 -> androidx.compose.material3.Icon(imageVector = PlannerComponents.createDeleteIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.agent_memory_clear), tint = colors.coral)
            // Slots 5 and 11 emit identical content, yet they are separate branches, so editing
            // one leaves the other unchanged.
            5 -> androidx.compose.material3.Icon(imageVector = AnnotationMapper.backIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.chat_header_back), tint = colors.inkSoft)
            6 -> androidx.compose.material3.Icon(imageVector = Icons.Filled.Checklist, contentDescription = androidx.compose.ui.res.stringResource(R.string.agent_tasks_open), tint = colors.inkSoft)
            // The description is a literal rather than a string resource, so it does not change
            // with the locale.
            7 -> androidx.compose.material3.Icon(imageVector = merged.i_2.k0(), contentDescription = "History", tint = colors.inkSoft)
            8 -> androidx.compose.material3.Icon(imageVector = Icons.Filled.Settings, contentDescription = androidx.compose.ui.res.stringResource(R.string.agent_settings_open), tint = colors.inkSoft)
            9 -> androidx.compose.material3.Icon(imageVector = PlannerComposables.buildAddIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.agent_tasks_add), tint = colors.emerald)
            10 -> androidx.compose.material3.Icon(imageVector = PlannerComponents.createDeleteIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.agent_tasks_delete), modifier = Modifier.size(
                    20.dp), tint = colors.coral)
            11 -> androidx.compose.material3.Icon(imageVector = AnnotationMapper.backIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.chat_header_back), tint = colors.inkSoft)
            12 -> androidx.compose.material3.Icon(imageVector = SessionStore.newChatIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.chat_header_new_chat), tint = colors.emerald)
            13 -> androidx.compose.material3.Icon(imageVector = LocaleManager.historyIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.chat_header_history), tint = colors.inkSoft)
            // This branch and slot 28 are the only ones that emit plain Text instead of an icon.
            14 -> androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.chat_picker_search_placeholder), color = colors.inkFaint)
            // Slots 15 and 16 differ only in size: 15 is fixed at 20 dp and 16 uses the default.
            15 -> androidx.compose.material3.Icon(imageVector = ComposeUtils.clearIcon(), contentDescription = null, modifier = Modifier.size(
                    20.dp), tint = colors.inkFaint)
            16 -> androidx.compose.material3.Icon(imageVector = ComposeUtils.clearIcon(), contentDescription = null, tint = colors.inkFaint)
            17 -> androidx.compose.material3.Icon(imageVector = AnnotationMapper.backIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.doc_action_back_description), tint = colors.inkSoft)
            // The 18 dp size matches the fallback branch.
            18 -> androidx.compose.material3.Icon(imageVector = merged.i_2.j0(), contentDescription = null, modifier = Modifier.size(
                    18.dp), tint = colors.emerald)
            19 -> androidx.compose.material3.Icon(imageVector = ContentScreens.refreshIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.docs_refresh_description), tint = colors.inkSoft)
            // This is the only branch that composes several children. An icon, two spacers and two
            // texts are stacked inside padding taken from CardSpacing.contentPadding.
            20 -> androidx.compose.foundation.layout.Column(modifier = Modifier.padding(CardSpacing.contentPadding), verticalArrangement = n.j_2.c,
 horizontalAlignment = k.d2_2.B) {
                // At 56 dp this is the largest icon, drawn above the title and the subtitle.
                androidx.compose.material3.Icon(imageVector = Icons.Outlined.NotificationsNone, contentDescription = null, modifier = Modifier.size(56.dp), tint = colors.inkFaint)
                // The gaps come from CardSpacing.iconGap here and textGap below, so spacing is
                // adjusted in the theme rather than in this code.
                Spacer(Modifier.height(CardSpacing.iconGap))
                // The title uses colors.ink and the subtitle below uses inkSoft, which sets the
                // title apart.
                androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.notif_empty_title), color = colors.ink, fontWeight = q1.d0_2.t, style = t7.a.current.h)
                Spacer(Modifier.height(CardSpacing.textGap))
                androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.notif_empty_sub), color = colors.inkSoft, style = t7.a.current.k)
            }
            // Slots 21 and 27 use PlannerComponents.arrowBackIcon in full ink. The other back
            // slots use AnnotationMapper.backIcon in inkSoft.
            21 -> androidx.compose.material3.Icon(imageVector = PlannerComponents.arrowBackIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.notif_back_cd), tint = colors.ink)
            // No progress value is passed, so the indicator is indeterminate and keeps animating
            // while it is composed.
            22 -> CircularProgressIndicator(color = colors.emerald)
            23 -> androidx.compose.material3.Icon(imageVector = ContentScreens.planMenuIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.planner_plan_menu), tint = colors.inkFaint)
            // Three indexes share this branch, so changing it changes all three. One of them needs
            // its own case before it can differ.
            24, 25, 26 -> androidx.compose.material3.Icon(imageVector = AnnotationMapper.backIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.planner_back), tint = colors.inkSoft)
            27 -> androidx.compose.material3.Icon(imageVector = PlannerComponents.arrowBackIcon(), contentDescription = androidx.compose.ui.res.stringResource(R.string.legal_close), tint = colors.ink)
            // 28 is the last explicit index; any higher value reaches the fallback chat icon.
            28 -> androidx.compose.material3.Text(text = androidx.compose.ui.res.stringResource(R.string.plans_payment_request_placeholder), color = colors.inkFaint)
            else -> androidx.compose.material3.Icon(imageVector = PlannerComposables.buildChatIcon(), contentDescription = null, modifier = Modifier.size(
                    18.dp), tint = colors.emerald)
        }
    }
}
