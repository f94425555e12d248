/*
 * Renders the plans and payment UI: a card that opens the plans sheet, a loading card for the
 * subscription, a sheet that lists the tiers, a sheet that submits a payment reference for the
 * chosen tier, and a credit top-up card. The composables fetch nothing themselves. Plans, payment
 * methods, the subscription and a send state come from the caller, and every choice goes back
 * through a callback (onSelect, onContinue, onSubmit). The subscription's tier code decides which
 * tier is marked current and whether continuing is allowed. The UploadState or SendStatus value
 * disables buttons while SENDING and turns a form into a confirmation once SENT.
 */
package app.planner.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.planner.model.CreditStatus
import app.planner.model.PaymentMethod
import app.planner.model.PublicTier
import app.theme.CardSpacing
import app.theme.LocalExtendedColors
import com.selvidor.app.R
import com.selvidor.app.feature.planner.AppCard

/** A tier's price to pay: the discounted amount when there is one; "free" at zero. */
@Composable
private fun priceText(tier: PublicTier): String {
    // Prices are strings. effectivePriceAmount is used whenever it is non-null, and priceAmount is
    // only the fallback; PaymentSheet and the payable check in CheckoutSheet apply the same rule.
    val amount = tier.effectivePriceAmount ?: tier.priceAmount
    // An amount that does not parse as a number counts as 0.0, so it shows as free. For example,
    // "0.00" shows the free label, while "4.99" with currency "USD" shows "4.99 USD".
    return if ((amount.toDoubleOrNull() ?: 0.0) <= 0.0) stringResource(R.string.plans_price_free) else "$amount ${tier.priceCurrency}"
}

/** The entry to the plans: opens the plans sheet. */
@Composable
fun PlansCard(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val c = LocalExtendedColors.current
    // The card keeps no state; opening the plans sheet is left entirely to the caller's onClick.
    AppCard(modifier = modifier.fillMaxWidth(), onClick = onClick) {
        Text(stringResource(R.string.plans_card_title), color = c.ink, fontWeight = FontWeight.SemiBold)
        Text(stringResource(R.string.plans_card_subtitle), color = c.inkSoft, style = MaterialTheme.typography.bodySmall)
    }
}

/** The subscription while it is being read from the server, with a way to ask again. */
@Composable
fun SubscriptionStatusCard(onRefresh: () -> Unit, modifier: Modifier = Modifier) {
    AppCard(modifier = modifier.fillMaxWidth()) {
        // The spinner is always shown, because this card is only the loading form of the
        // subscription; the retry button just reports onRefresh to the caller.
        CircularProgressIndicator()
        TextButton(onClick = onRefresh) { Text(stringResource(R.string.update_retry)) }
    }
}

/**
 * The plans sheet: every tier with its price, duration, limits and features, the current one
 * marked; choosing a paid tier that is not the current one lets the user go on to pay for it.
 */
@Composable
fun CheckoutSheet(
    plans: List<PublicTier>?,
    subscription: SubscriptionDetails?,
    selectedPlan: PublicTier?,
    onSelect: (PublicTier) -> Unit,
    onClose: () -> Unit,
    loading: Boolean,
    purchasing: Boolean,
    restoring: Boolean,
    state: UploadState,
    onContinue: () -> Unit,
) {
    val c = LocalExtendedColors.current
    ModalBottomSheet(onDismissRequest = onClose) {
        Text(stringResource(R.string.plans_choose_plan), style = MaterialTheme.typography.titleLarge, color = c.ink)
        // During a restore the spinner appears above the tiers that are already known, and they
        // stay listed and tappable.
        if (plans == null || restoring) CircularProgressIndicator()
        // With no subscription the user counts as being on the tier whose code is "free", so that
        // tier is marked current and cannot be continued to.
        val currentCode = subscription?.tierCode ?: "free"
        // Null plans list no tier rows; only the spinner above is shown.
        plans.orEmpty().forEach { tier ->
            val current = tier.code == currentCode
            // Tapping any tier, even the current or a free one, only reports it through onSelect;
            // whether it can be paid for is decided at the button below.
            AppCard(modifier = Modifier.fillMaxWidth().padding(vertical = CardSpacing.xs), onClick = { onSelect(tier) }) {
                // The selection is matched by code rather than by object, so the check mark
                // survives a reloaded plans list.
                Text((if (tier.code == selectedPlan?.code) "✓ " else "") + tier.name, color = c.ink, fontWeight = FontWeight.SemiBold)
                // A trailing "d" is stripped from budgetDuration, so "30d" passes 30 to the days
                // string; a value without that suffix is passed unchanged.
                Text(priceText(tier) + " · " + stringResource(R.string.plans_duration_days, tier.budgetDuration.removeSuffix("d")), color = c.inkSoft)
                if (current) Text(stringResource(R.string.plans_current_plan), color = c.emerald)
                // A null limit here and in the next two rows reads as unlimited; for storage, 500
                // shows as "500 MB".
                Text(stringResource(R.string.plans_limit_documents) + ": " + (tier.maxDocs?.toString() ?: stringResource(R.string.plans_unlimited)), color = c.inkSoft)
                Text(stringResource(R.string.plans_limit_pages_per_document) + ": " + (tier.maxPagesDoc?.toString() ?: stringResource(R.string.plans_unlimited)), color = c.inkSoft)
                Text(stringResource(R.string.plans_limit_storage) + ": " + (tier.storageMb?.let { "$it MB" } ?: stringResource(R.string.plans_unlimited_storage)), color = c.inkSoft)
                // featureLabels is read as a string map and features as a string list; each
                // feature code is shown through its label, or as the raw code when no label
                // exists.
                @Suppress("UNCHECKED_CAST")
                val labels = tier.featureLabels as Map<String, String>
                (tier.features as List<String>).forEach { Text("• " + (labels[it] ?: it), color = c.inkSoft) }
            }
        }
        val chosen = selectedPlan
        // A tier is payable only when a tier is chosen, it is not the current tier, and its price
        // parses to more than zero. An unparsable price gives null, so the tier is not payable.
        // For example, with current "free", a chosen "pro" priced "9.99" is payable, and one
        // priced "0" is not.
        val payable = chosen != null && chosen.code != currentCode && (chosen.effectivePriceAmount ?: chosen.priceAmount).toDoubleOrNull()?.let { it > 0 } == true
        // onContinue carries no tier, so the caller must act on its own selected plan; the button
        // is also off while loading, purchasing or sending.
        Button(onClick = onContinue, enabled = payable && !loading && !purchasing && state != UploadState.SENDING) {
            Text(stringResource(R.string.plans_upgrade_action))
        }
    }
}

/**
 * Paying for [order]: its price, the payment methods and their details, and the request with the
 * payment's reference, which the server records as pending until the payment is checked by hand.
 */
@Composable
fun PaymentSheet(
    order: PublicTier,
    paymentMethods: List<PaymentMethod>?,
    subscription: SubscriptionDetails?,
    state: UploadState,
    onSubmit: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val c = LocalExtendedColors.current
    // The reference is remembered per order.code, so switching to another tier clears what was
    // typed, while recompositions for the same tier keep it.
    var reference by remember(order.code) { mutableStateOf("") }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Text(stringResource(R.string.plans_payment_sheet_title, order.name), style = MaterialTheme.typography.titleLarge, color = c.ink)
        // Unlike priceText, there is no free label here; the raw amount and currency go straight
        // into the formatted line.
        Text(stringResource(R.string.plans_payment_sheet_price_line, order.effectivePriceAmount ?: order.priceAmount, order.priceCurrency), color = c.inkSoft)
        Text(stringResource(R.string.plans_payment_steps_step_1), color = c.inkSoft)
        Text(stringResource(R.string.plans_payment_steps_step_2), color = c.inkSoft)
        Text(stringResource(R.string.plans_payment_steps_step_3), color = c.inkSoft)
        // A null list means the methods are still loading, so it shows a spinner; an empty list
        // shows a message instead of cards.
        when {
            paymentMethods == null -> CircularProgressIndicator()
            paymentMethods.isEmpty() -> Text(stringResource(R.string.plans_payment_sheet_methods_empty), color = c.inkSoft)
            else -> paymentMethods.forEach { method ->
                AppCard(modifier = Modifier.fillMaxWidth().padding(vertical = CardSpacing.xs)) {
                    Text(method.label, color = c.ink, fontWeight = FontWeight.SemiBold)
                    Text(method.instructions, color = c.inkSoft)
                    // Every entry of the method's details map becomes its own label and value row,
                    // in the map's iteration order.
                    @Suppress("UNCHECKED_CAST")
                    (method.details as Map<String, String>).forEach { (key, value) -> LabelValueRow(key, value) }
                }
            }
        }
        // While state stays SENT the form is replaced by the confirmation, so no second reference
        // can be submitted from this sheet.
        if (state == UploadState.SENT) {
            Text(stringResource(R.string.plans_payment_request_sent_title), color = c.ink, fontWeight = FontWeight.SemiBold)
            Text(stringResource(R.string.plans_payment_request_sent_subtitle), color = c.inkSoft)
        } else {
            Text(stringResource(R.string.plans_payment_request_section_title), color = c.ink, fontWeight = FontWeight.SemiBold)
            Text(stringResource(R.string.plans_payment_request_section_subtitle), color = c.inkSoft)
            OutlinedTextField(
                value = reference,
                onValueChange = { reference = it },
                placeholder = { Text(stringResource(R.string.plans_payment_request_placeholder)) },
            )
            // On FAILED the form stays, with the typed reference kept, so the user can submit
            // again.
            if (state == UploadState.FAILED) Text(stringResource(R.string.plans_payment_request_error), color = c.coral)
            // A request needs the reference the payment was made with.
            Button(onClick = { onSubmit(reference) }, enabled = reference.isNotBlank() && state != UploadState.SENDING) {
                Text(stringResource(R.string.plans_payment_request_button))
            }
        }
    }
}

/**
 * A credit top-up: an amount in dollars and the payment's reference, for accounts the server
 * lets ask for one (a paid tier and no request pending).
 */
@Composable
fun CreditsCard(status: CreditStatus?, state: SendStatus, onSubmit: (String, String) -> Unit, modifier: Modifier = Modifier) {
    val c = LocalExtendedColors.current
    // A null status renders nothing at all, not even an empty card.
    val s = status ?: return
    // Both fields are unkeyed, so they keep their text for as long as the card stays in
    // composition.
    var amount by remember { mutableStateOf("") }
    var reference by remember { mutableStateOf("") }
    AppCard(modifier = modifier.fillMaxWidth()) {
        Column {
            Text(stringResource(R.string.credits_title), color = c.ink, fontWeight = FontWeight.SemiBold)
            when {
                // This case is checked first, so a request the server reports as pending hides the
                // form even for an eligible account, and so does one sent from this card.
                state == SendStatus.SENT || s.pending -> Text(stringResource(R.string.credits_pending), color = c.inkSoft)
                !s.eligible -> Text(stringResource(R.string.credits_not_eligible), color = c.inkSoft)
                else -> {
                    OutlinedTextField(value = amount, onValueChange = { amount = it }, label = { Text(stringResource(R.string.credits_amount)) })
                    OutlinedTextField(value = reference, onValueChange = { reference = it }, label = { Text(stringResource(R.string.credits_reference)) })
                    if (state == SendStatus.FAILED) Text(stringResource(R.string.credits_failed), color = c.coral)
                    // Only the amount must be non-blank; the reference may be empty. Both go to
                    // onSubmit as typed, with no parsing here.
                    Button(onClick = { onSubmit(amount, reference) }, enabled = amount.isNotBlank() && state != SendStatus.SENDING) {
                        ButtonLabelContent(0, state == SendStatus.SENDING).invoke(this)
                    }
                }
            }
        }
    }
}
