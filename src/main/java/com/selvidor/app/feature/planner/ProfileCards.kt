package com.selvidor.app.feature.planner

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.inert
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.api.DocumentSyncRepository
import app.planner.model.AppConfig
import app.planner.ui2.LegalDocument
import app.planner.ui2.SocialItem
import app.theme.CardSpacing
import app.theme.LocalExtendedColors
import app.ui.progress.LocalConfig
import app.ui.progress.LogLevel
import com.selvidor.app.R

/** A rounded card on the raised paper; tappable as a whole when [onClick] is given. */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    shape: Shape = RoundedCornerShape(20.dp),
    color: Color = LocalExtendedColors.current.paperRaised,
    elevation: Dp = 1.dp,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    val inner: @Composable () -> Unit = { Column(Modifier.padding(CardSpacing.medium)) { content() } }
    if (onClick != null) {
        Surface(onClick = onClick, modifier = modifier, shape = shape, color = color, tonalElevation = elevation, content = inner)
    } else {
        Surface(modifier = modifier, shape = shape, color = color, tonalElevation = elevation, content = inner)
    }
}

/** Shows the first-run tip [textRes] once for [key], a moment after the screen opens. */
@Composable
fun OnboardingTip(key: String, textRes: Int) {
    val context = LocalContext.current
    val text = stringResource(textRes)
    LaunchedEffect(key) { app.chat.render.showFirstRunTip(context, "tip_$key", 800L, text, LogLevel.Info) }
}

/** Forgets which first-run tips were shown, so that they show again. */
fun resetTips(context: Context) {
    context.applicationContext.getSharedPreferences("selvidor_first_run_tips", Context.MODE_PRIVATE).edit().clear().apply()
}

/** The loading shimmer of a placeholder (drawn only; recorded here). */
fun Modifier.shimmer(): Modifier = inert("shimmer")

/** The entrance of the [index]th section of a screen (an animation; recorded here). */
fun Modifier.staggeredEntry(index: Int): Modifier = inert("staggeredEntry", index)

/** Opens [item]'s link in the app that handles it (browser, WhatsApp, Telegram, ...). */
fun openSocialLink(context: Context, item: SocialItem) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    runCatching { context.startActivity(intent) }
}

/** The legal documents, each opening its text. */
@Composable
fun LegalLinksCard(onOpen: (LegalDocument) -> Unit, modifier: Modifier = Modifier) {
    val c = LocalExtendedColors.current
    AppCard(modifier = modifier.fillMaxWidth()) {
        LegalDocument.values().forEach { doc ->
            TextButton(onClick = { onOpen(doc) }) {
                Icon(doc.content, contentDescription = null)
                Text(stringResource(doc.titleRes), color = c.ink)
            }
        }
    }
}

/** One legal document's page (the first commit's PlannerItemContent: title with back, then the body) over the screen. */
@Composable
fun LegalDocumentDialog(doc: LegalDocument, onDismiss: () -> Unit) {
    androidx.compose.material3.BasicAlertDialog(onDismissRequest = onDismiss) {
        app.planner.ui2.PlannerItemContent(1, LocalExtendedColors.current, onDismiss, doc)()
    }
}

/**
 * Support and community: the support contacts (WhatsApp, Telegram) and the social links the
 * server's app config names; a card with no contact and no link is left out.
 */
@Composable
fun AccountActionsCard(modifier: Modifier = Modifier) {
    val repository = LocalConfig.LocalSyncSnapshot.current as? DocumentSyncRepository ?: return
    val context = LocalContext.current
    var config by remember { mutableStateOf<AppConfig?>(null) }
    LaunchedEffect(repository) { repository.loadAppConfig().onSuccess { config = it } }
    val cfg = config ?: return
    val items = buildList {
        cfg.supportWhatsapp.takeIf { it.isNotBlank() }?.let { add(R.string.plans_support_button_whatsapp to "https://wa.me/${it.filter(Char::isDigit)}") }
        cfg.supportTelegram.takeIf { it.isNotBlank() }?.let { add(R.string.plans_support_button_telegram to "https://t.me/${it.removePrefix("@")}") }
        listOf(R.string.social_facebook to cfg.socialFacebook, R.string.social_instagram to cfg.socialInstagram,
            R.string.social_telegram to cfg.socialTelegram, R.string.social_whatsapp to cfg.socialWhatsapp)
            .filter { it.second.isNotBlank() }.forEach { add(it) }
    }
    if (items.isEmpty()) return
    val c = LocalExtendedColors.current
    AppCard(modifier = modifier.fillMaxWidth()) {
        Text(stringResource(R.string.plans_support_card_title), color = c.ink, style = MaterialTheme.typography.titleSmall)
        Text(stringResource(R.string.plans_support_card_subtitle), color = c.inkSoft, style = MaterialTheme.typography.bodySmall)
        items.forEach { (label, url) ->
            TextButton(onClick = { openSocialLink(context, SocialItem(label, merged.i_2.h0(), 0L, url)) }) {
                Text(stringResource(label), color = c.emerald)
            }
        }
    }
}
