/*
 * Builds the body of a pricing-plan card as a Column-scoped lambda; the function itself is not
 * composable, so the returned lambda must be passed as content to a Column-scoped container. The
 * body has a header row with an icon tile, the plan name, an optional status line, the price
 * lines, and a pill for free plans. Below it come the limit rows, a checklist of features, and an
 * action button. The selected flag drives the emerald colors, the status text and which button
 * appears, and onSelect is reached only from the choose-plan button.
 */
package app.planner.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.planner.model.PublicTier
import app.planner.model.SubscriptionInfo
import app.theme.CardSpacing
import app.theme.ExtendedColors
import com.selvidor.app.R
import com.selvidor.app.feature.planner.customize

/** Plan card content composition. */
internal fun PlanCardContent(
    plan: PublicTier,
    isFree: Boolean,
    selected: Boolean,
    cs: ExtendedColors,
    recommended: Boolean,
    accent: PlanAccent,
    subInfo: SubscriptionInfo?,
    showsLabel: Boolean,
    onSelect: (PublicTier) -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Despite its name, this colour fills the icon tile below; a selected card swaps the plan
        // accent for emerald so the current plan stands out.
        val cardBorderColor = if (selected) cs.emerald else accent.container

        Box(
            modifier = Modifier
                .size(42.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(cardBorderColor),
            contentAlignment = Alignment.Center,
        ) {
            // When selected, a check mark replaces the accent icon and takes the on-emerald tint
            // so it stays readable on the emerald tile.
            Icon(
                imageVector = if (selected) Icons.Filled.Check else accent.icon,
                contentDescription = null,
                modifier = Modifier.size(22.dp),
                tint = if (selected) cs.onEmerald else accent.color,
            )
        }
        Spacer(Modifier.width(CardSpacing.gap))
        // Weight 1f gives this column all the width the tile and spacer leave, which pushes the
        // free-plan pill to the row's trailing edge.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = plan.name,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
                color = cs.ink,
            )
            // The subscription status shows only when this card is selected and subscription info
            // was supplied; a null subInfo hides it even for the selected plan.
            if (selected && subInfo != null) {
                Text(
                    text = subInfo.statusLabel(),
                    style = MaterialTheme.typography.bodySmall,
                    fontWeight = FontWeight.SemiBold,
                    color = cs.onEmerald,
                )
            }

            // Crossed-out regular price next to the discount badge
            if (showsLabel) {
                // The struck-through original price and the discount badge appear together, and
                // only when showsLabel is true; this code does not check originalPrice against
                // price.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = formatPrice(plan.originalPrice, plan.currency),
                        style = MaterialTheme.typography.labelMedium,
                        textDecoration = TextDecoration.LineThrough,
                        color = cs.inkFaint,
                    )
                    Spacer(Modifier.width(6.dp))
                    // A null discountPercent falls back to 0, so the badge is still drawn and
                    // receives 0.
                    discountBadge(plan.discountPercent ?: 0, cs)
                }
            }

            // Bottom alignment lines up the large price with the smaller interval text, and the
            // interval's 3 dp bottom padding raises it slightly off that edge.
            Row(verticalAlignment = Alignment.Bottom) {
                Text(
                    text = if (isFree) stringResource(R.string.plans_price_free) else formatPrice(plan.price, plan.currency),
                    style = MaterialTheme.typography.titleLarge,
                    fontWeight = FontWeight.Bold,
                    color = accent.color,
                )
                // Paid plans get a "/ interval" suffix after the price, while free plans show the
                // localized free label here and their interval in the trailing pill instead.
                if (!isFree) {
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = "/ ${formatDuration(plan.billingInterval)}",
                        modifier = Modifier.padding(bottom = 3.dp),
                        style = MaterialTheme.typography.labelMedium,
                        color = cs.inkFaint,
                    )
                }
            }
        }

        // The free-plan pill shows the billing interval on its own, since the price row above
        // skips the suffix when isFree is true.
        if (isFree) {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(accent.container)
                    .padding(horizontal = CardSpacing.gap, vertical = 3.dp),
            ) {
                Text(
                    text = formatDuration(plan.billingInterval),
                    style = MaterialTheme.typography.labelMedium,
                    fontWeight = FontWeight.SemiBold,
                    color = accent.color,
                )
            }
        }
    }

    Spacer(Modifier.height(CardSpacing.gap))

    PlanLimitRow(
        stringResource(R.string.plans_limit_documents),
        plan.maxDocuments?.toString() ?: stringResource(R.string.plans_unlimited),
    )
    PlanLimitRow(
        stringResource(R.string.plans_limit_storage),
        plan.maxStorage?.let { formatStorageSize(it) } ?: stringResource(R.string.plans_unlimited_storage),
    )
    plan.maxPagesPerDocument?.let { pages ->
        PlanLimitRow(stringResource(R.string.plans_limit_pages_per_document), pages.toString())
    }

    if (plan.features.isNotEmpty()) {
        // The gap and checklist are keyed to the raw features list, not the resolved labels, so
        // the gap still appears if every label resolves to null.
        Spacer(Modifier.height(CardSpacing.sectionGap))
        // mapNotNull drops every key for which featureLabel returns null, so unresolved features
        // are left out of the checklist without producing an empty row.
        val labels = plan.features.mapNotNull { key -> featureLabel(key, plan.featureNames) }
        labels.forEach { label ->
            Row(
                modifier = Modifier.padding(vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(15.dp),
                    tint = accent.color,
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = label,
                    style = MaterialTheme.typography.bodySmall,
                    color = cs.inkSoft,
                )
            }
        }
    }

    if (!isFree || selected) {
        // A free plan that is not selected gets no button at all; every paid plan, and a selected
        // free plan, gets exactly one.
        Spacer(Modifier.height(CardSpacing.gap))

        // The branches are checked in order, so selected takes precedence: a card that is both
        // selected and recommended shows the current-plan button.
        when {
            selected -> customize(
                Modifier.fillMaxWidth(),
                RoundedCornerShape(14.dp),
                cs.emerald,
                elevation = 0,
            ) {
                Text(
                    text = stringResource(R.string.plans_current_plan),
                    fontWeight = FontWeight.SemiBold,
                    color = cs.onEmerald,
                )
            }
            // A recommended card that is not selected shows the scheduled label on a sunken
            // background, and no onClick is passed, unlike the choose-plan branch.
            recommended -> customize(
                Modifier.fillMaxWidth(),
                RoundedCornerShape(14.dp),
                cs.paperSunken,
                elevation = 0,
            ) {
                Text(
                    text = stringResource(R.string.plans_scheduled),
                    fontWeight = FontWeight.SemiBold,
                    color = cs.inkFaint,
                )
            }
            else -> customize(
                Modifier.fillMaxWidth(),
                RoundedCornerShape(14.dp),
                accent.color,
                elevation = 0,
                onClick = { onSelect(plan) },
            ) {
                // This is the only branch that passes onClick, so choosing this button is the one
                // path in this card that calls onSelect with the plan.
                Text(
                    text = stringResource(R.string.plans_choose_plan),
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
    }
}
