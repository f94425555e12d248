/*
 * A single two-argument composable lambda class serves many different UI bodies. kind picks which
 * call runs, and payload holds the one object that call needs. index holds either the caller's
 * changed flags or, for kind 22, a plain number. invoke receives the Composer and the changed
 * mask, casts them and passes them to render, which branches on kind. Most kinds pass the stored
 * index, with its low bit set, to a composable chosen for that payload type. Kinds 1, 5 and 22
 * instead test the incoming changed mask and can skip when nothing changed.
 */
package app.lambdas

import androidx.compose.material3.TextKt
import androidx.compose.material3.d5_2
import androidx.compose.material3.i0_2
import androidx.compose.material3.i1_2
import androidx.compose.material3.x4_2
import androidx.compose.ui.platform.h1_2
import androidx.navigation.compose.l_2
import app.entries.PlannerEntry
import app.list.ComposeGroup
import app.planner.content.ComposeState
import app.panels.PanelState
import app.planner.compose.ChangedFlagsKt
import app.planner.model.Challenge
import app.planner.model.ChallengeStatus
import app.planner.model.ItemKind
import app.planner.model.LeaderboardEntry
import app.planner.model.LiveProgress
import app.planner.model.PaymentMethod
import app.planner.model.PlanExam
import app.planner.model.PlanExamQuestion
import app.planner.model.PlanExamSection
import app.planner.model.ReviewItem
import app.planner.model.ReviewOutcome
import app.planner.model.WorkspaceItem
import app.planner.ui2.PlanComposablesKt
import app.resources.StringResources
import app.planner.content.Composer
import app.planner.content.ComposerImpl
import app.screens.ContentScreens
import app.shared.ComposeConstants
import app.text.FontWeights
import app.theme.ThemeColors
import app.ui.ComposeUtils
import app.vector.BadgeIcon
import app.widgets.NavComponents
import app.window.Dialog
import app.window.Sheet
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerComposables
import com.selvidor.app.feature.planner.PlannerScreenState
import kotlin.jvm.internal.Lambda
import merged.i_2

/**
 * The payload is cast to a different type for each kind, so a kind that does not match the
 * payload's type only fails, with ClassCastException, when render runs.
 */
class ComposableContentLambda(
    val payload: Any?,
    val index: Int,
    val kind: Int,
) : Lambda<Unit>(2), (Any?, Any?) -> Unit {

    /**
     * Builds the kind 22 title: colors becomes the payload, and index is the number formatted into
     * the string resource, not a flags value.
     */
    constructor(index: Int, colors: ThemeColors) : this(colors, index, 22)

    fun render(res: Composer, changed: Int) {
        when (kind) {
            // index or 1 sets the lowest bit, so stored flags 4 are passed on as 5; in Compose's
            // changed-flag encoding that bit forces the restarted call to recompose.
            0 -> (payload as LauncherRegistration).Run(res, ChangedFlagsKt.updateChangedFlags(index or 1))

            1 -> {
                // Skipping is allowed only when the bits under 0xb equal 2 and the composer
                // reports skipping; changed 2 qualifies, while changed 3 or 6 does not, so the
                // body runs.
                if ((changed and 0xb) == 2) {
                    val composer2 = res as ComposerImpl
                    if (composer2.skipping()) {
                        composer2.skipToGroupEnd()
                        return
                    }
                }
                val state = payload as ComposeState
                // intervals.get finds the interval that holds the global item index, and
                // subtracting its startIndex gives the position inside that group: index 7 in an
                // interval starting at 5 renders item 2 of that group, with a changed mask of 0.
                val item = state.provider.intervals.get(index)
                val localIndex = index - item.startIndex
                (item.value as ComposeGroup).content.invoke(state.scope, localIndex, res, 0)
            }

            2 -> {
                ChangedFlagsKt.Block(payload as (Any?, Any?, Any?) -> Any?, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            3 -> {
                i_2.C(payload as PanelState, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            4 -> {
                (payload as i1_2).a(res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            5 -> {
                if ((changed and 0xb) == 2) {
                    val composer2 = res as ComposerImpl
                    if (composer2.skipping()) {
                        composer2.skipToGroupEnd()
                        return
                    }
                }
                val dialogState = payload as d5_2
                val composed = res as ComposerImpl
                // The fixed group key keeps the cached handler in the same slot on every pass;
                // this start call and the end call below must stay paired.
                composed.startReplaceableGroup(1157296644)
                // changed compares dialogState with the value from the previous pass, and
                // ComposeConstants.empty means nothing has been remembered yet, as on first
                // composition.
                val shouldComposeChildren = composed.changed(dialogState)
                var nextFunction = composed.rememberedValue()
                // Remembered click handler, recreated when the state changes.
                if (shouldComposeChildren || nextFunction === ComposeConstants.empty) {
                    nextFunction = x4_2(2, dialogState)
                    composed.updateRememberedValue(nextFunction)
                }
                composed.endReplaceableGroup(false)
                NavComponents.IconAction(nextFunction as () -> Any?, null, false, null, null, i0_2.a, res, 196608, 30)
            }

            6 -> {
                (payload as h1_2).a(res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            7 -> {
                (payload as Dialog).Content(res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            8 -> {
                (payload as Sheet).Content(res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            9 -> {
                NavComponents.NavHostContent(payload as l_2, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            10 -> {
                ContentScreens.Challenge(payload as Challenge, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            11 -> {
                ContentScreens.LeaderboardEntry(payload as LeaderboardEntry, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            12 -> {
                ContentScreens.LiveProgress(payload as LiveProgress, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            13 -> {
                ComposeUtils.ChallengeStatus(payload as ChallengeStatus, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            14 -> {
                i_2.i(payload as PlanExam, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            15 -> {
                i_2.F(payload as PlanExamSection, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            16 -> {
                i_2.D(payload as PlanExamQuestion, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            17 -> {
                PlannerComposables.PlannerBadge(payload as BadgeIcon, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            18 -> {
                PlannerComponents.PlanItemsList(payload as ReviewItem, res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            19 -> {
                PlannerComponents.PlannerScreen((payload as PlannerScreenState), res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            20 -> {
                PlannerComponents.PlannerItem((payload as ReviewOutcome), res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            21 -> {
                PlanComposablesKt.featureSection((payload as PaymentMethod), res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            22 -> {
                if ((changed and 0xb) == 2) {
                    val composer2 = res as ComposerImpl
                    if (composer2.skipping()) {
                        composer2.skipToGroupEnd()
                        return
                    }
                }
                // index is the only format argument of the title string, and the text colour comes
                // from the ThemeColors payload.
                TextKt.Text(StringResources.stringResource(R.string.teacher_compose_dialog_title, arrayOf<Any?>(index), res), null, (payload as ThemeColors).textColor, 0L, null, FontWeights.heading, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, res, 196608, 0, 131034)
            }

            23 -> {
                PlannerComposables.PlannerEntryRow((payload as PlannerEntry), res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            24 -> {
                PlannerComponents.LibraryEmptyState((payload as ItemKind), res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }

            else -> {
                // Every kind from 25 upward, and any negative kind, lands here and expects a
                // WorkspaceItem payload.
                PlannerComponents.WorkspaceItemRow((payload as WorkspaceItem), res, ChangedFlagsKt.updateChangedFlags(index or 1))
            }
        }
    }

    /**
     * p2 must be a Number; its int value becomes the changed mask that kinds 1, 5 and 22 test.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        render(p1 as Composer, (p2 as Number).toInt())
    }
}
