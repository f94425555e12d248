/*
 * Renders one of many small, fixed pieces of UI, chosen by an integer variant fixed at
 * construction and colored from a shared palette: list headers, a loading box, empty and sign-in
 * states, status rows, profile rows and button labels. It is invoked as a three-argument function
 * with a receiver and a composer. invoke runs draw inside that composer, and draw casts the
 * receiver to the scope its branch needs and forwards to one of four drawing methods. Variant and
 * palette never change after construction, so an instance always takes the same branch. The caller
 * must pass a receiver whose type matches the variant's group.
 */
package app.challenge

import androidx.compose.foundation.background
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.materialIcon
import androidx.compose.material.icons.materialPath
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.runComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import com.selvidor.app.feature.planner.PlannerUtils
import common.CommonIcons
import plans.PlanIcons
import profile.ProfileIcons
import status.StatusIcons
import app.theme.CardSpacing
import app.theme.ExtendedColors

/**
 * Composable content for surface cards, text buttons, list items and labels, selected by [variant].
 */
internal class StudyCardContent(
    private val variant: Int,
    private val palette: ExtendedColors
) : Function3<Any?, androidx.compose.runtime.Composer, Int, Unit> {

    /** Draws it as the composable lambda the minified callers wrap it in (receiver, composer, changed). */
    override fun invoke(receiver: Any?, composer: androidx.compose.runtime.Composer, changed: Int) = composer.runComposable { draw(receiver!!) }

    /** Routes to the content that matches [variant] and the receiver it is drawn in. */
    @Composable
    fun draw(receiver: Any) {
        // Groups variants by the receiver type their content needs, and the cast fails with
        // ClassCastException if the caller passes another type; a null receiver has already failed
        // at the !! in invoke. Trace: variant 5 matches no listed group, so it falls to the else
        // branch, is cast to RowScope and reaches drawButtonLabel, which draws the retry text. Any
        // number outside 0 to 28 also ends up in drawButtonLabel.
        when (variant) {
            // Only these three variants need a lazy-list item scope; drawListItem picks among them
            // again.
            0, 8, 9 -> (receiver as LazyItemScope).drawListItem()
            // Each of these nine variants is drawn inside a ColumnScope; drawCard splits them
            // again, and 18 is the only one of them that reaches its else branch.
            1, 2, 7, 10, 11, 12, 13, 15, 18 -> (receiver as ColumnScope).drawCard()
            // Variant 3 is the only one whose receiver is the label text itself rather than a
            // layout scope.
            3 -> drawLabel(receiver as String)
            else -> (receiver as RowScope).drawButtonLabel()
        }
    }

    /**
     * Draws the given text through the shared colored-label component, passing inkSoft and then
     * emerald from the palette in that order, with the medium body style.
     */
    @Composable
    fun drawLabel(label: String) {
        PlannerComponents.ColoredLabel(
            label,
            palette.inkSoft,
            palette.emerald,
            style = MaterialTheme.typography.bodyMedium,
        )
    }

    /**
     * Centred row of a coral icon and the sign-out text, drawn for variant 15.
     */
    @Composable
    private fun ColumnScope.signOutSection() {
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Reuses the vector cached in PlannerComponents.logoutIcon when it is set; only when
            // it is null is the vector built below, so the path is built at most once per cached
            // value rather than on every recomposition.
            Icon(PlannerComponents.logoutIcon ?: run {
                val vec = materialIcon(name = "Filled.Logout") {
                    materialPath {
                        // The path has two closed subpaths, the first ending at the close below
                        // and the second starting at the next moveTo.
                        moveTo(17.0f, 7.0f)
                        lineToRelative(-1.41f, 1.41f)
                        lineTo(18.17f, 11.0f)
                        horizontalLineTo(8.0f)
                        verticalLineToRelative(2.0f)
                        horizontalLineToRelative(10.17f)
                        lineToRelative(-2.58f, 2.58f)
                        lineTo(17.0f, 17.0f)
                        lineToRelative(5.0f, -5.0f)
                        close()
                        moveTo(4.0f, 5.0f)
                        horizontalLineToRelative(8.0f)
                        verticalLineTo(3.0f)
                        horizontalLineTo(4.0f)
                        curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                        verticalLineToRelative(14.0f)
                        curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        horizontalLineToRelative(8.0f)
                        verticalLineToRelative(-2.0f)
                        horizontalLineTo(4.0f)
                        verticalLineTo(5.0f)
                        close()
                    }
                }
                // Stores the new vector in the shared cache first, then yields it as the value of
                // the run block so this first call draws it too.
                PlannerComponents.logoutIcon = vec; vec

            }, null, Modifier
                .size(20.dp), palette.coral)
            // Small fixed gap keeps the text from touching the 20dp icon.
            Spacer(Modifier.width(CardSpacing.sm))
            Text(
                stringResource(R.string.profile_signout),
                color = palette.coral,
                fontWeight = FontWeight.s,
                style = MaterialTheme.typography.titleSmall,
            )
        }
    }

    /**
     * Row with a gradient icon tile, a title and subtitle, and a trailing icon, drawn for variant
     * 18 through drawCard's else branch.
     */
    @Composable
    private fun ColumnScope.teacherEntrySection() {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The clip comes before the background, so the gradient from accent to emerald fills
            // only the rounded 44dp tile; in the other order the square corners would be painted.
            Box(
                modifier = Modifier
                    .size(44.dp)
                    .clip(RoundedCornerShape(14.dp))
                    .background(Brush.linearGradient(listOf(palette.accent, palette.emerald))),
                contentAlignment = Alignment.Center,
            ) {
                Icon(ProfileIcons.teacherIcon(), null, Modifier.size(24.dp), Color.White)
            }
            Spacer(Modifier.width(CardSpacing.md))
            // Weight 1f gives the text column all width the tile, spacers and trailing icon leave,
            // which pushes the trailing icon to the row's end.
            Column(Modifier.weight(1f)) {
                Text(
                    stringResource(R.string.profile_teacher_entry_title),
                    color = palette.ink,
                    fontWeight = FontWeight.t,
                    style = MaterialTheme.typography.titleSmall,
                )
                Text(
                    stringResource(R.string.profile_teacher_entry_sub),
                    color = palette.inkSoft,
                    style = MaterialTheme.typography.labelMedium,
                )
            }

            Spacer(Modifier.width(CardSpacing.sm))
            Icon(CommonIcons.trailingIcon(), null, tint = palette.inkFaint)
        }
    }

    /**
     * Picks the column content for its variant; through draw it only ever receives 1, 2, 7, 10,
     * 11, 12, 13, 15 or 18.
     */
    @Composable
    fun ColumnScope.drawCard() {
        when (variant) {
            // Variant 1: an empty state with a faint 40dp icon over soft text, centred and padded
            // top and bottom by CardSpacing.lg.
            1 -> Column(
                Modifier
                    .fillMaxWidth()
                    .padding(vertical = CardSpacing.lg),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Icon(
                    StatusIcons.emptyIcon(),
                    null,
                    Modifier.size(40.dp),
                    palette.inkFaint
                )
                Spacer(Modifier.height(CardSpacing.sm))
                Text(
                    stringResource(R.string.chal_empty_state),
                    color = palette.inkSoft,
                    style = MaterialTheme.typography.titleSmall,
                )
            }

            // Variant 2: a sign-in prompt; the subtitle is centre-aligned so wrapped lines stay
            // centred under the icon and title.
            2 -> Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Icon(CommonIcons.authRequiredIcon(), null, Modifier.size(40.dp), palette.emerald)
                Spacer(Modifier.height(CardSpacing.sm))
                Text(
                    stringResource(R.string.chat_auth_required_title),
                    color = palette.ink,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(Modifier.height(CardSpacing.xs))
                Text(
                    stringResource(R.string.chat_auth_required_subtitle),
                    color = palette.inkSoft,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            // Variant 7: an empty planner row with a 44dp circular icon container followed by a
            // title and body.
            7 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(44.dp)
                        .clip(CircleShape)
                        .background(palette.iconContainer),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = PlanIcons.plannerIcon(),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = palette.emerald,
                    )
                }
                Spacer(Modifier.width(CardSpacing.sm))
                // Weight 1f lets long title or body text wrap inside the remaining width instead
                // of pushing past the row.
                Column(Modifier.weight(1f)) {
                    Text(
                        stringResource(R.string.planner_empty_title),
                        color = palette.ink,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    Spacer(Modifier.height(4.dp))
                    Text(
                        stringResource(R.string.planner_empty_body),
                        color = palette.inkSoft,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }

            // Variant 10: a full-width row that centres a done icon and the current-status text,
            // both in emerald.
            10 -> Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(StatusIcons.doneIcon(), null, Modifier.size(18.dp), palette.emerald)
                Spacer(Modifier.width(CardSpacing.xs))
                Text(
                    stringResource(R.string.plans_status_current),
                    color = palette.emerald,
                    fontWeight = FontWeight.t,
                    style = MaterialTheme.typography.titleSmall,
                )
            }

            // Variant 11: the same centred row as 10 but with only faint unavailable-status text
            // and no icon.
            11 -> Row(
                Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    stringResource(R.string.plans_status_unavailable),
                    color = palette.inkFaint,
                    fontWeight = FontWeight.t,
                    style = MaterialTheme.typography.titleSmall,
                )
            }

            // Variant 12: a plans card row with a 40dp rounded icon container and a weighted title
            // and subtitle column.
            12 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(palette.iconContainer),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        PlanIcons.plansIcon(),
                        null,
                        Modifier.size(22.dp),
                        palette.emerald
                    )
                }
                Spacer(Modifier.width(CardSpacing.md))
                Column(Modifier.weight(1f)) {
                    Text(
                        stringResource(R.string.plans_card_title),
                        color = palette.ink,
                        fontWeight = FontWeight.s,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        stringResource(R.string.plans_card_subtitle),
                        color = palette.inkSoft,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            // Variant 13: a done icon beside an unweighted column, so the text takes only the
            // width it needs.
            13 -> Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(StatusIcons.doneIcon(), null, Modifier.size(22.dp), palette.emerald)
                Spacer(Modifier.width(CardSpacing.sm))
                Column {
                    Text(
                        stringResource(R.string.plans_payment_request_sent_title),
                        color = palette.ink,
                        fontWeight = FontWeight.t,
                        style = MaterialTheme.typography.titleSmall,
                    )
                    Text(
                        stringResource(R.string.plans_payment_request_sent_subtitle),
                        color = palette.inkSoft,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }

            // Variant 15 draws the sign-out row; the else branch serves variant 18.
            15 -> signOutSection()
            else -> teacherEntrySection()
        }
    }

    /**
     * Draws button content for its variant; the row receiver lays the icon and text of variants 22
     * and 25 side by side. Variants 17 and 21 draw the same soft cancel text, and 19 and 23 the
     * same ink cancel text.
     */
    @Composable
    fun RowScope.drawButtonLabel() {
        when (variant) {
            4 -> Text(
                stringResource(R.string.docs_split_action),
                color = palette.emerald,
                fontWeight = FontWeight.s,
                style = MaterialTheme.typography.labelMedium,
            )
            5 -> Text(stringResource(R.string.notif_retry), color = palette.emerald)
            6 -> Text(stringResource(R.string.notif_mark_all_read), color = palette.emerald)
            14 -> Text(stringResource(R.string.common_close), color = palette.inkSoft)
            16 -> Text(
                stringResource(R.string.profile_signout_confirm_yes),
                color = palette.coral, fontWeight = FontWeight.s
            )
            17 -> Text(stringResource(R.string.common_cancel), color = palette.inkSoft)
            19 -> Text(stringResource(R.string.common_cancel), color = palette.ink)
            20 -> Text(
                stringResource(R.string.teacher_bank_select_all),
                color = palette.emerald, fontWeight = FontWeight.s
            )
            21 -> Text(stringResource(R.string.common_cancel), color = palette.inkSoft)
            23 -> Text(stringResource(R.string.common_cancel), color = palette.ink)
            // Variant 22: a 16dp coral delete icon, a 4dp gap and the delete-selected text for the
            // bank screen, all in coral.
            22 -> {
                Icon(PlannerComponents.deleteIcon(), null, Modifier.size(16.dp), palette.coral)
                Spacer(Modifier.width(4.dp))
                Text(
                    stringResource(R.string.teacher_bank_delete_selected),
                    color = palette.coral, fontWeight = FontWeight.s
                )
            }
            24 -> Text(
                stringResource(R.string.teacher_exams_select_all),
                color = palette.emerald, fontWeight = FontWeight.s
            )
            // Variant 25 repeats the layout of 22 but uses the exams delete-selected text.
            25 -> {
                Icon(PlannerComponents.deleteIcon(), null, Modifier.size(16.dp), palette.coral)
                Spacer(Modifier.width(4.dp))
                Text(
                    stringResource(R.string.teacher_exams_delete_selected),
                    color = palette.coral, fontWeight = FontWeight.s
                )
            }
            // Variant 26 draws the update-now text, the same text and style as the else branch
            // below.
            26 -> Text(
                stringResource(R.string.update_now),
                color = palette.emerald, fontWeight = FontWeight.t
            )
            27 -> Text(stringResource(R.string.update_check_button), color = palette.inkSoft)
            28 -> Text(
                stringResource(R.string.update_retry),
                color = palette.emerald, fontWeight = FontWeight.t
            )
            else -> Text(
                stringResource(R.string.update_now),
                color = palette.emerald, fontWeight = FontWeight.t
            )
        }
    }

    /**
     * Draws list-item content; through draw it only ever receives 0, 8 or 9, so the else branch
     * serves variant 9.
     */
    @Composable
    fun LazyItemScope.drawListItem() {
        when (variant) {
            // Variant 0: the list header, with a large display-style title over a soft subtitle
            // inside a padded column.
            0 -> Column(PlannerUtils.paddedModifier(Modifier, 0, 2)) {
                Text(
                    stringResource(R.string.chal_list_title),
                    color = palette.ink,
                    style = MaterialTheme.typography.displaySmall,
                )
                Text(
                    stringResource(R.string.chal_list_subtitle),
                    color = palette.inkSoft,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
            // Variant 8: a fixed 120dp full-width box keeps the item's height stable while the
            // centred progress indicator spins.
            8 -> Box(
                Modifier.fillMaxWidth().height(120.dp),
                contentAlignment = Alignment.Center,
            ) {
                CircularProgressIndicator(color = palette.emerald)
            }

            else -> Text(
                stringResource(R.string.plans_payment_sheet_methods_empty),
                modifier = Modifier
                    .padding(vertical = CardSpacing.md),
                color = palette.inkSoft,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
}
