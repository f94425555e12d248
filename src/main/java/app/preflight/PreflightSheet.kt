/*
 * Renders the body of a cap warning as a scrollable column built from a DeleteContinuation state.
 * The headline and body text are both chosen from the ordinal of state.capType, and the body fills
 * in fileName, actual and limit differently for each case. A split note and split button appear
 * only when state.canSplit and allowSplit both hold. An upgrade button appears when
 * state.suggestedTier is non-null, and it is outlined when a split button is present, so at most
 * one filled Button shows. The callbacks are only wired to button clicks and are not called here.
 */
package app.preflight

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.f0_2
import androidx.compose.material3.t7
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.lambdas.EnumHashes
import app.planner.content.ComposeStyleKey
import app.theme.CardSpacing
import com.selvidor.app.R
import com.selvidor.app.feature.planner.PlannerComponents
import q1.d0_2

/**
 * Pre-flight sheet content, shown inside a `ModalBottomSheet` when a file hits a cap.
 *
 * Single layout shared by all 5 cap types. Surfaces:
 *   • Which cap was hit
 *   • What the file needs compared to the limit
 *   • One to three single-tap actions: split (when allowed), upgrade (when a tier
 *     was suggested) and dismiss
 */
class PreflightSheet(
    private val state: DeleteContinuation,
    private val fileName: String,
    private val changedFlags: Int,
    private val allowSplit: Boolean,
    private val primaryAction: () -> Unit,
    private val upgradeAction: () -> Unit,
    private val dismissAction: () -> Unit,
) {
    /**
     * Declared as operator invoke so an instance is called like a composable function, e.g.
     * PreflightSheet(...)(), which means it must run inside a composition.
     */
    @Composable
    operator fun invoke() {
        // heightIn caps the column at 560dp before verticalScroll, so taller content scrolls
        // instead of growing the sheet; the paddings come after the scroll and so move with the
        // content.
        Column(
            modifier = androidx.compose.foundation.layout.a_2.r(
                Modifier.fillMaxWidth()
                    .heightIn(max = 560.dp)
                    .verticalScroll(rememberScrollState())
                    .padding(horizontal = CardSpacing.horizontalPadding)
                    .padding(bottom = CardSpacing.bottomPadding),
            ),
            verticalArrangement = Arrangement.spacedBy(CardSpacing.itemSpacing),
            horizontalAlignment = Alignment.Start,
        ) {
            // Headline
            Text(
                text = stringResource(
                    when (EnumHashes.ordinal(state.capType)) {
                        // An ordinal outside 0 to 4 throws NoWhenBranchMatchedException, so each
                        // new capType value needs a branch here and in the body below.
                        0 -> R.string.preflight_pages_title
                        1 -> R.string.preflight_size_title
                        2 -> R.string.preflight_mime_title
                        3 -> R.string.preflight_docs_title
                        4 -> R.string.preflight_storage_title
                        else -> throw NoWhenBranchMatchedException()
                    },
                ),
                fontWeight = d0_2.s,
                style = t7.a.current.g,
            )

            // State-specific body copy
            val body: String = when (EnumHashes.ordinal(state.capType)) {
                // Counts go in as plain decimal text, e.g. actual 120 and limit 100 give "120" and
                // "100".
                0 -> stringResource(
                    R.string.preflight_pages_body,
                    fileName,
                    state.actual.toString(),
                    state.limit.toString(),
                )
                // Both values go through PlannerComponents.formatBytes rather than toString.
                1 -> stringResource(
                    R.string.preflight_size_body,
                    fileName,
                    PlannerComponents.formatBytes(state.actual),
                    PlannerComponents.formatBytes(state.limit),
                )
                // Only the file name is filled in; actual and limit are not shown for this case.
                2 -> stringResource(R.string.preflight_mime_body, fileName)
                // No file name here, only the two counts.
                3 -> stringResource(
                    R.string.preflight_docs_body,
                    state.actual.toString(),
                    state.limit.toString(),
                )
                // Only the limit is shown, formatted as bytes; neither fileName nor actual
                // appears.
                4 -> stringResource(
                    R.string.preflight_storage_body,
                    PlannerComponents.formatBytes(state.limit),
                )
                else -> throw NoWhenBranchMatchedException()
            }
            Text(
                text = body,
                color = f0_2.a.current.n(),
                style = t7.a.current.k,
            )

            // Split note (only if state allows splitting and caller permits)
            if (state.canSplit && allowSplit) {
                // splitCount is shown as decimal text, e.g. 3 gives "3", and the button below uses
                // the same number.
                Text(
                    text = stringResource(
                        R.string.preflight_split_note,
                        state.splitCount.toLong().toString(),
                    ),
                    color = f0_2.a.current.n(),
                    style = t7.a.current.l,
                )
                // When present, the split button is the filled one and calls primaryAction.
                Button(
                    onClick = primaryAction,
                    modifier = Modifier.fillMaxWidth(),
                    content = { Text(stringResource(R.string.preflight_action_split, state.splitCount.toString())) },
                )
            }

            // Upgrade button — shown when a tier was suggested
            state.suggestedTier?.let { tier ->
                val upgradeText = run {
                    // Tier-specific label only when the tier's page limit is known
                    val maxPages = tier.maxPagesDoc
                    // When maxPagesDoc is known, the label gets the tier name and the page count
                    // as a whole number, e.g. 500 gives "500".
                    val tierNameAndSize = maxPages?.let {
                        stringResource(
                            R.string.preflight_action_upgrade,
                            tier.name,
                            it.toInt().toLong().toString(),
                        )
                    }
                    // A null maxPagesDoc falls back to the generic label, which has no name or
                    // count.
                    tierNameAndSize ?: stringResource(R.string.preflight_action_upgrade_generic)
                }
                // Same test as the split block: with a split button above, upgrade is drawn as an
                // outlined button so only one filled action shows.
                if (state.canSplit && allowSplit) {
                    OutlinedButton(
                        onClick = upgradeAction,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = upgradeText)
                    }
                } else {
                    // Without a split option, upgrade is the only primary action and takes the
                    // filled style.
                    Button(
                        onClick = upgradeAction,
                        modifier = Modifier.fillMaxWidth(),
                    ) {
                        Text(text = upgradeText)
                    }
                }
            }

            // Cancel / Dismiss — always
            TextButton(
                onClick = dismissAction,
                modifier = Modifier.fillMaxWidth(),
                content = com.selvidor.app.feature.planner.otherActionButtonRenderer,
            )
        }
    }
}
