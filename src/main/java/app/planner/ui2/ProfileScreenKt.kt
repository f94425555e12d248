/*
 * Builds the profile screen in Jetpack Compose. ProfileScreen gets a PlannerViewModel through a
 * factory fed by the repository composition locals, collects its state flows, and lays out a
 * scrolling column of header, stats, subscription, credits, quota, payments, account and settings
 * cards. Smaller composables draw single cards and rows, and LabelValueRow is the shared
 * label/value layout. Dialogs and sheets are emitted after the column, each driven by remembered
 * local state or a view model flow. The settings rows act directly on app-level state: LanguageRow
 * reads the stored language and hands changes to LocaleManager, and ReplayTipsRow calls resetTips.
 */
package app.planner.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Logout
import androidx.compose.material.icons.rounded.Replay
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.background.screenBackground
import app.common.AccountSessionCard
import app.common.formatBytes
import app.di.LocalAuthRepository
import app.di.LocalBillingRepository
import app.di.LocalDocumentRepository
import app.locale.LocaleManager
import app.planner.model.AgentConfig
import app.planner.model.PaymentRecord
import app.theme.CardSpacing
import app.theme.LocalExtendedColors
import com.selvidor.app.R
import com.selvidor.app.feature.planner.AccountActionsCard
import com.selvidor.app.feature.planner.AppCard
import com.selvidor.app.feature.planner.LegalDocumentDialog
import com.selvidor.app.feature.planner.LegalLinksCard
import com.selvidor.app.feature.planner.OnboardingTip
import com.selvidor.app.feature.planner.resetTips
import com.selvidor.app.feature.planner.shimmer
import com.selvidor.app.feature.planner.staggeredEntry

/**
 * Display symbols keyed by currency code. PaymentsList prints the raw code for any currency
 * missing here, so a "EUR" payment of 10 shows as "EUR 10".
 */
val currencySymbols = mapOf(
    "IQD" to "د.ع",
    "USD" to "$",
    "SAR" to "ر.س",
    "AED" to "د.إ",
    "EGP" to "ج.م",
    "JOD" to "د.أ",
)

/**
 * Stacks four settings rows in one full-width card with no spacing of its own; none of the rows
 * take arguments, so nothing is passed down from here.
 */
@Composable
fun EmptyState(modifier: Modifier = Modifier) {
    AppCard(modifier = modifier.fillMaxWidth()) {
        Column {
            LanguageRow()
            OutputLanguageRows()
            ReplayTipsRow()
            UpdateCheckRow()
        }
    }
}

/**
 * Shows today's usage against the daily limit as text and as an animated bar whose colour turns to
 * the warning accent near the limit.
 */
@Composable
fun QuotaCard(
    config: AgentConfig,
    modifier: Modifier = Modifier
) {
    val c = LocalExtendedColors.current
    // Clamped to at least 1 so the division below can never divide by zero; a limit of 0 or less
    // is shown as 1.
    val quota = config.dailyLimit.coerceAtLeast(1)
    // Keeps usage within 0..quota so the bar never goes negative or past full; usedToday 12 with a
    // limit of 10 shows "10 / 10" and progress 1.0.
    val used = config.usedToday.coerceIn(0, quota)
    val progress = used / quota.toFloat()
    // The warning colour starts at 85% of the quota: with a limit of 20 it appears at 17 used (17
    // / 20 = 0.85), and 16 used (0.8) stays emerald.
    val accent = if (progress >= 0.85f) {
        c.coral
    } else {
        c.emerald
    }
    // Animates toward each new progress value over 600 ms, so the bar slides instead of jumping;
    // the label only names the animation for tooling.
    val animatedProgress by animateFloatAsState(
        targetValue = progress,
        animationSpec = tween(durationMillis = 600),
        label = "agentQuota"
    )

    AppCard(modifier = modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(CardSpacing.xs)) {
            // The text uses the clamped values, so it always agrees with the bar.
            LabelValueRow(stringResource(R.string.profile_quota_title), "$used / $quota")
            LinearProgressIndicator(
                progress = animatedProgress,
                modifier = Modifier.fillMaxWidth(),
                color = accent,
                trackColor = c.emeraldSoft
            )
        }
    }
}

/**
 * Avatar circle with the precomputed initial next to the name and e-mail. A null name or e-mail
 * renders as an empty line rather than removing it, so the header keeps the same height.
 */
@Composable
fun ProfileHeader(
    name: String?,
    email: String?,
    initial: String,
    modifier: Modifier = Modifier
) {
    val c = LocalExtendedColors.current
    AppCard(modifier = modifier.fillMaxWidth()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .background(c.emeraldSoft),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = initial,
                    color = c.emerald,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleMedium
                )
            }
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the text column the width left after the avatar and spacer, so long
            // names and e-mails ellipsize instead of pushing the avatar.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = name.orEmpty(),
                    style = MaterialTheme.typography.titleMedium,
                    color = c.ink,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Spacer(Modifier.height(CardSpacing.small))
                Text(
                    text = email.orEmpty(),
                    style = MaterialTheme.typography.bodySmall,
                    color = c.inkFaint,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }
}

/**
 * Dialog listing three language choices, with the radio button for current selected. Both the row
 * and its radio call onSelect with the code. The dialog never hides itself: the caller must stop
 * showing it in onSelect or onDismiss. Cancel, back and tapping outside all go to onDismiss.
 */
@Composable
fun LanguagePicker(
    current: String,
    onDismiss: () -> Unit,
    onSelect: (String) -> Unit
) {
    val c = LocalExtendedColors.current
    // These codes are the ones LanguageRow stores and compares; "system" is also its default when
    // nothing is stored.
    val items = listOf(
        "system" to stringResource(R.string.language_system),
        "en" to stringResource(R.string.language_english),
        "ar" to stringResource(R.string.language_arabic)
    )
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.common_cancel), color = c.inkMuted)
            }
        },
        title = { Text(stringResource(R.string.profile_app_language), color = c.ink) },
        text = {
            Column {
                items.forEach { (code, label) ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(code) }
                            .padding(vertical = CardSpacing.xs),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        RadioButton(selected = code == current, onClick = { onSelect(code) })
                        Text(label, color = c.ink, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
        }
    )
}

/**
 * One label/value row per payment, in list order: plan name on the left, then symbol and amount,
 * so currency "USD" with amount 5 gives "$ 5". An empty list still draws an empty card, which is
 * why ProfileScreen calls this only for non-empty lists.
 */
@Composable
fun PaymentsList(payments: List<PaymentRecord>, modifier: Modifier = Modifier) {
    AppCard(modifier = modifier.fillMaxWidth()) {
        Column(verticalArrangement = Arrangement.spacedBy(CardSpacing.xs)) {
            payments.forEach { payment ->
                LabelValueRow(
                    payment.planName,
                    "${currencySymbols[payment.currency] ?: payment.currency} ${payment.amount}"
                )
            }
        }
    }
}

/**
 * Assembles the whole profile screen. viewModel() returns the existing instance for this owner
 * across recompositions, so the factory builds a PlannerViewModel only when none exists yet.
 * onUpgrade is passed to the upgrade card and does nothing by default.
 */
@Composable
fun ProfileScreen(onUpgrade: () -> Unit = {}) {
    val authRepository = LocalAuthRepository.current
    val documentRepository = LocalDocumentRepository.current
    val billingRepository = LocalBillingRepository.current
    val vm: PlannerViewModel = viewModel(
        factory = viewModelFactory {
            initializer { PlannerViewModel(authRepository, documentRepository, billingRepository) }
        }
    )

    // collectAsState is called without an initial value, so these are StateFlows: their current
    // value is read at once and every emission recomposes the screen.
    val account by vm.accountFlow.collectAsState()
    val stats by vm.statsFlow.collectAsState()
    val showUpgrade by vm.upgradeVisibleFlow.collectAsState()
    val subscription by vm.subscriptionFlow.collectAsState()
    val payments by vm.plansFlow.collectAsState()
    val isLoading by vm.loadingState.collectAsState()

    val c = LocalExtendedColors.current
    // Dialog visibility lives in remembered local state, not in the view model, so it resets when
    // this composable leaves composition or the activity is recreated.
    var showSignOut by remember { mutableStateOf(false) }
    var legalDocument by remember { mutableStateOf<LegalDocument?>(null) }

    OnboardingTip("profile", R.string.tip_first_profile)

    // Holds the scrolling content. The sign-out, legal, checkout and payment dialogs are emitted
    // after this Box and are not part of the scroll.
    Box(Modifier.fillMaxSize()) {
        // Modifier order matters: the background comes before the status-bar padding so it fills
        // behind the status bar, and the horizontal padding comes after verticalScroll so it pads
        // the scrolled content, not the viewport.
        Column(
            modifier = Modifier
                .screenBackground()
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = CardSpacing.screenHorizontal)
        ) {
            Text(
                stringResource(R.string.profile_title),
                modifier = Modifier
                    .padding(top = CardSpacing.large, bottom = CardSpacing.large)
                    .staggeredEntry(0),
                color = c.ink,
                style = MaterialTheme.typography.displaySmall
            )

            // Initial from the name, else the e-mail; localized fallback when neither yields a letter
            val initial = account?.let { acc ->
                (acc.name ?: acc.email)?.trim()?.firstOrNull()?.uppercaseChar()?.toString()
                    ?: LocaleManager.string(R.string.common_account_initial_fallback)
            } ?: stringResource(R.string.common_account_initial_fallback)

            // The initial above is traced like this: name "  ana" trims to "A". A null name falls
            // through to the e-mail. A blank name gives no character and goes to the fallback even
            // when an e-mail exists, because the elvis only skips null.
            ProfileHeader(
                name = account?.name,
                email = account?.email,
                initial = initial,
                modifier = Modifier.staggeredEntry(1)
            )
            Spacer(Modifier.height(CardSpacing.medium))
            // stats stays null until loaded, and LibraryStatsRow shows shimmering placeholders in
            // all three tiles until then.
            LibraryStatsRow(stats, Modifier.staggeredEntry(2))

            // The upgrade card expands and fades in or out as the view model's flag changes,
            // instead of appearing abruptly.
            AnimatedVisibility(
                visible = showUpgrade,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                UpgradeCard(onClick = onUpgrade)
            }

            SectionTitle(
                stringResource(R.string.profile_section_subscription),
                modifier = Modifier.staggeredEntry(3)
            )
            // The status card with its refresh action appears only while isLoading is true; the
            // plans card below is shown in every state.
            if (isLoading) {
                SubscriptionStatusCard({ vm.refreshSubscription() }, Modifier.staggeredEntry(3))
                Spacer(Modifier.height(CardSpacing.small))
            }
            // Tapping plans asks the view model to open checkout; the checkout sheet near the end
            // of this function shows whenever checkoutVisibleFlow holds true.
            PlansCard({ vm.openCheckout() }, Modifier.staggeredEntry(3))
            val creditStatus by vm.creditsFlow.collectAsState()
            val creditState by vm.creditStateFlow.collectAsState()
            CreditsCard(creditStatus, creditState, vm::requestCredits, Modifier.padding(top = CardSpacing.small))
            // QuotaCard appears only when checkoutFlow holds a non-null config. The spacer sits
            // inside the let, so no gap is left when it is null.
            vm.checkoutFlow.collectAsState().value?.let { cfg ->
                Spacer(Modifier.height(CardSpacing.small))
                QuotaCard(
                    config = cfg,
                    modifier = Modifier.staggeredEntry(3)
                )
            }

            // Copied into a local val because a delegated property cannot be smart-cast; info can
            // then be read field by field after its null check.
            val info = subscription
            // The contact group counts when either the name or the contact is non-blank; name ""
            // with contact "x" still shows the card.
            val hasContact = info != null && !(info.name.isBlank() && info.contact.isBlank())
            // The transfer group counts when any one of the four bank or wallet fields is
            // non-blank.
            val hasTransfer = info != null &&
                !(info.bankName.isBlank() && info.walletNumber.isBlank() &&
                    info.accountName.isBlank() && info.accountNumber.isBlank())
            // The card shows when either group has data. When both are blank or info is null it
            // animates out.
            AnimatedVisibility(
                visible = hasContact || hasTransfer,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // Content keeps composing during the exit animation, so subscription is read again
                // and checked here. When the card leaves because the data went blank, both
                // conditions are false and it shrinks away empty.
                val current = subscription
                AppCard(modifier = Modifier.fillMaxWidth().padding(top = CardSpacing.small)) {
                    Column(verticalArrangement = Arrangement.spacedBy(CardSpacing.xs)) {
                        if (current != null && hasContact) {
                            LabelValueRow(current.name, current.contact)
                        }
                        if (current != null && hasTransfer) {
                            // Fields are paired as label and value: bank name with account number,
                            // and account name with wallet number. A blank field in a shown group
                            // renders as empty text.
                            LabelValueRow(current.bankName, current.accountNumber)
                            LabelValueRow(current.accountName, current.walletNumber)
                        }
                    }
                }
            }

            // takeIf turns an empty list into null, so one null check skips both the section title
            // and the list; a null flow value is skipped the same way.
            val activePayments = payments?.takeIf { it.isNotEmpty() }
            if (activePayments != null) {
                SectionTitle(
                    stringResource(R.string.profile_section_payments),
                    modifier = Modifier.staggeredEntry(4)
                )
                PaymentsList(
                    payments = activePayments,
                    modifier = Modifier.staggeredEntry(4)
                )
            }

            SectionTitle(
                stringResource(R.string.profile_section_account),
                modifier = Modifier.staggeredEntry(5)
            )
            AccountSessionCard(Modifier.staggeredEntry(5))
            Spacer(Modifier.height(CardSpacing.small))
            EmptyState(Modifier.staggeredEntry(5))
            Spacer(Modifier.height(CardSpacing.small))
            AccountActionsCard(Modifier.staggeredEntry(5))
            Spacer(Modifier.height(CardSpacing.small))
            // Passes a setter: choosing a link stores that document, which opens the legal dialog
            // further down.
            LegalLinksCard({ legalDocument = it }, Modifier.staggeredEntry(6))
            Spacer(Modifier.height(CardSpacing.large))
            // Only raises the confirmation flag; signing out happens in the dialog's confirm
            // callback.
            LogoutButton(
                onClick = { showSignOut = true },
                modifier = Modifier.staggeredEntry(7)
            )
            Spacer(Modifier.height(CardSpacing.large))

            Text(
                stringResource(R.string.profile_version_line, "1.3.2"),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = CardSpacing.xl),
                color = c.inkFaint,
                style = MaterialTheme.typography.labelMedium
            )
        }
    }

    // Confirm calls vm.signOut() and then clears the flag; dismiss clears the flag without signing
    // out.
    if (showSignOut) {
        SignOutDialog(
            onConfirm = {
                vm.signOut()
                showSignOut = false
            },
            onDismiss = { showSignOut = false }
        )
    }

    // Closing the dialog sets the document back to null, which removes the dialog on the next
    // composition.
    legalDocument?.let { doc ->
        LegalDocumentDialog(doc, { legalDocument = null })
    }

    // The checkout-only flows are collected inside the if, so they are collected only while the
    // sheet is open and stop when it closes.
    val checkoutOpen by vm.checkoutVisibleFlow.collectAsState()
    if (checkoutOpen) {
        val plans by vm.checkoutPlansFlow.collectAsState()
        val selectedPlan by vm.selectedPlanFlow.collectAsState()
        val purchasing by vm.purchasingFlow.collectAsState()
        val restoring by vm.restoringFlow.collectAsState()
        val checkoutState by vm.checkoutStateFlow.collectAsState()
        // Arguments are positional, so their order must match CheckoutSheet's parameter list.
        // isLoading is the same flag that shows the subscription status card above.
        CheckoutSheet(
            plans,
            subscription,
            selectedPlan,
            vm::selectPlan,
            { vm.closeCheckout() },
            isLoading,
            purchasing,
            restoring,
            checkoutState,
            vm::submitCheckout
        )
    }

    // Copied to a local val for a smart cast, as with subscription. The payment sheet stays up for
    // as long as paymentResultFlow holds a non-null order.
    val pendingOrder by vm.paymentResultFlow.collectAsState()
    val order = pendingOrder
    if (order != null) {
        val paymentMethods by vm.paymentMethodsFlow.collectAsState()
        val orderState by vm.orderStateFlow.collectAsState()
        PaymentSheet(
            order,
            paymentMethods,
            subscription,
            orderState,
            vm::selectPaymentMethod,
            { vm.dismissOrder() }
        )
    }
}

/**
 * Muted, semi-bold section heading with large top padding and small bottom padding, so it
 * separates the card groups.
 */
@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    val c = LocalExtendedColors.current
    Text(
        text = title,
        modifier = modifier.padding(top = CardSpacing.large, bottom = CardSpacing.xs),
        color = c.inkFaint,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.labelLarge
    )
}

/**
 * Flat card on a muted surface with no elevation, and the whole card is the click target. The icon
 * has no content description because the text next to it names the action.
 */
@Composable
fun LogoutButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val c = LocalExtendedColors.current

    AppCard(
        modifier = modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        color = c.surfaceMuted,
        elevation = 0.dp,
        onClick = onClick
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Icon(
                Icons.AutoMirrored.Rounded.Logout,
                contentDescription = null,
                tint = c.coral,
                modifier = Modifier.padding(end = CardSpacing.small)
            )
            Text(
                stringResource(R.string.profile_sign_out),
                color = c.coral,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Confirmation dialog that only reports the choice; hiding it is left to the caller in either
 * callback. Back and tapping outside call onDismiss.
 */
@Composable
fun SignOutDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val c = LocalExtendedColors.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onConfirm) {
                Text(stringResource(R.string.profile_sign_out), color = c.coral)
            }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) {
                Text(stringResource(R.string.common_cancel), color = c.inkMuted)
            }
        },
        title = { Text(stringResource(R.string.profile_sign_out), color = c.ink) },
        text = { Text(stringResource(R.string.profile_sign_out_confirm), color = c.inkMuted) }
    )
}

/**
 * Rounded, coloured tile with a value over a label. A null value is drawn as a 32×16 dp shimmering
 * box with 2 dp spacers around it instead of the text.
 */
@Composable
fun StatTile(
    value: String?,
    label: String,
    valueColor: Color,
    background: Color,
    modifier: Modifier = Modifier
) {
    val c = LocalExtendedColors.current
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(18.dp))
            .background(background)
            .padding(vertical = CardSpacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (value == null) {
            // Placeholder while the stats are still loading
            Spacer(Modifier.height(2.dp))
            Box(
                Modifier
                    .size(32.dp, 16.dp)
                    .clip(RoundedCornerShape(7.dp))
                    .shimmer()
            )
            Spacer(Modifier.height(2.dp))
        } else {
            Text(
                value,
                color = valueColor,
                fontWeight = FontWeight.Bold,
                maxLines = 1,
                style = MaterialTheme.typography.titleMedium
            )
        }
        Spacer(Modifier.height(2.dp))
        Text(label, color = c.inkMuted, style = MaterialTheme.typography.labelMedium)
    }
}

/**
 * Three equal-width tiles via weight(1f). A null stats shows placeholders in all three; counts use
 * toString and storage goes through formatBytes.
 */
@Composable
fun LibraryStatsRow(stats: LibraryStats?, modifier: Modifier = Modifier) {
    val c = LocalExtendedColors.current
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(CardSpacing.small)
    ) {
        StatTile(
            stats?.documents?.toString(),
            stringResource(R.string.profile_stat_documents),
            c.emerald,
            c.emeraldSoft,
            Modifier.weight(1f)
        )
        StatTile(
            stats?.ready?.toString(),
            stringResource(R.string.profile_stat_ready),
            c.accent,
            c.accentSoft,
            Modifier.weight(1f)
        )
        StatTile(
            stats?.let { formatBytes(it.storageBytes) },
            stringResource(R.string.profile_stat_storage),
            c.coral,
            c.coralSoft,
            Modifier.weight(1f)
        )
    }
}

/**
 * The label is weighted and the value is not, so the value is measured first at its natural width
 * and a long value leaves less room for the label.
 */
@Composable
fun LabelValueRow(label: String, value: String) {
    val c = LocalExtendedColors.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            label,
            modifier = Modifier.weight(1f),
            color = c.inkMuted,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            value,
            color = c.ink,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * Shows the stored app language and opens LanguagePicker on tap. The code is read from shared
 * preferences once and remembered, so recomposition does not re-read it; any code other than "en"
 * or "ar" shows the System label.
 */
@Composable
fun LanguageRow() {
    val c = LocalExtendedColors.current
    val context = LocalContext.current
    var showPicker by remember { mutableStateOf(false) }
    // getString returns "system" when the key is missing, and the elvis covers a null result.
    val current = remember {
        context.getSharedPreferences("selvidor_locale", Context.MODE_PRIVATE)
            .getString("app_lang", "system") ?: "system"
    }
    val label = when (current) {
        "en" -> stringResource(R.string.language_english)
        "ar" -> stringResource(R.string.language_arabic)
        else -> stringResource(R.string.language_system)
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { showPicker = true }
            .clip(RoundedCornerShape(10.dp))
            .padding(vertical = CardSpacing.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            stringResource(R.string.profile_app_language),
            modifier = Modifier.weight(1f),
            color = c.inkMuted,
            style = MaterialTheme.typography.bodyMedium
        )
        Text(
            label,
            color = c.ink,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.bodyMedium
        )
    }
    // Picking the code that is already active only closes the dialog; any other code goes to
    // LocaleManager.setAppLanguage.
    if (showPicker) {
        LanguagePicker(
            current = current,
            onDismiss = { showPicker = false },
            onSelect = { code ->
                showPicker = false
                if (code != current) {
                    LocaleManager.setAppLanguage(context, code)
                }
            }
        )
    }
}

/**
 * Tapping resets the onboarding tips and shows a short toast. The message is resolved during
 * composition because stringResource is composable and cannot be called inside the click lambda.
 */
@Composable
fun ReplayTipsRow() {
    val c = LocalExtendedColors.current
    val context = LocalContext.current
    val doneMessage = stringResource(R.string.profile_replay_tips_done)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                resetTips(context)
                Toast.makeText(context, doneMessage, Toast.LENGTH_SHORT).show()
            }
            .clip(RoundedCornerShape(10.dp))
            .padding(vertical = CardSpacing.xs),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                stringResource(R.string.profile_replay_tips),
                color = c.inkMuted,
                style = MaterialTheme.typography.bodyMedium
            )
            Text(
                stringResource(R.string.profile_replay_tips_why),
                color = c.inkFaint,
                style = MaterialTheme.typography.labelSmall
            )
        }
        Icon(
            Icons.Rounded.Replay,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = c.iconTint
        )
    }
}

/**
 * The whole card is clickable and forwards to onClick. ProfileScreen shows it only while the
 * upgrade flag is true.
 */
@Composable
fun UpgradeCard(onClick: () -> Unit, modifier: Modifier = Modifier) {
    val c = LocalExtendedColors.current
    AppCard(
        modifier = modifier.fillMaxWidth(),
        onClick = onClick
    ) {
        Text(
            stringResource(R.string.profile_upgrade),
            color = c.ink,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleMedium
        )
    }
}
