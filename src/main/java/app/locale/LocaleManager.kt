package app.locale

import androidx.compose.runtime.runComposable
import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.initializer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp

/**
 * The contexts strings are resolved through. [context] (also read as [localizedContext]) carries
 * the app language the user picked; [appContext] (also read as [fallbackContext] and [baseContext])
 * is the application context, used when no localized context is set yet. MainActivity sets them
 * through `locale.LocaleManager`, which keeps the spellings in step. A Kotlin object, so that the
 * screens the navigation graph reaches through it can be composables.
 */
object LocaleManager {
    @JvmField var context: Context? = null
    @JvmField var localizedContext: Context? = null
    @JvmField var appContext: Context? = null
    @JvmField var fallbackContext: Context? = null
    @JvmField var baseContext: Context? = null

    /** Sets the localized context under both of its names. */
    @JvmStatic
    fun setLocalized(value: Context?) {
        context = value
        localizedContext = value
    }

    /** Sets the application context under all of its names. */
    @JvmStatic
    fun setApplication(value: Context?) {
        appContext = value
        fallbackContext = value
        baseContext = value
    }

    /** The localized context, else the application one. */
    @JvmStatic
    fun current(): Context? = localizedContext ?: appContext

    /** A string resource in the app language; LocaleManager must have a context by now. */
    @JvmStatic
    fun getString(resId: Int): String {
        val ctx = current() ?: throw IllegalArgumentException("LocaleManager.init() must run before string() is used")
        return ctx.getString(resId)
    }

    /** A string resource in the app language, formatted with [args]. */
    @JvmStatic
    fun getString(resId: Int, vararg args: Any?): String {
        val ctx = current() ?: throw IllegalArgumentException("LocaleManager.init() must run before string() is used")
        return ctx.getString(resId, *args)
    }

    /** A string resource in the app language. */
    @JvmStatic
    fun string(resId: Int): String = getString(resId)

    /** Switches the app to [code] ("system", "en" or "ar") and recreates the activity of [context]. */
    @JvmStatic
    fun setAppLanguage(context: Context, code: String) {
        val current = context.getSharedPreferences("selvidor_locale", Context.MODE_PRIVATE).getString("app_lang", "system") ?: "system"
        app.planner.ui2.LanguageSaver(current, context, androidx.compose.runtime.mutableStateOf<Any?>(null), 0).invoke(code)
    }

    /**
     * Settings (destination 17): app language, output language per content type, tips, update
     * check. [onNavigate] is the destination's navigation callback; these rows navigate nowhere.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun settingsScreen(onBack: () -> Any?, @Suppress("UNUSED_PARAMETER") onNavigate: Any?) {
        androidx.compose.foundation.layout.Column {
            androidx.compose.material3.IconButton(onClick = { onBack() }) {
                androidx.compose.material3.Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
            app.planner.ui2.EmptyState()
        }
    }

    /** A study day's session: its blocks, timer, break prompts, finishing the day and its quiz. */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun sessionScreen(
        sessionId: String,
        onOpenQuiz: (String) -> Unit,
        onOpenReview: () -> Any?,
        onRead: (String, Any?, Any?) -> Unit,
        onSummary: (String, Any?, Any?) -> Unit,
        onDiagram: (String, Any?, Any?) -> Unit,
        onChat: (String, Any?, Any?) -> Unit,
        onAskPlan: (String) -> Unit,
        onOpenPlan: (String) -> Unit,
        onBack: () -> Any?,
    ) = com.selvidor.app.feature.planner.SessionScreen(sessionId, onOpenQuiz, onOpenReview, onRead, onSummary, onDiagram, onChat, onAskPlan, onOpenPlan, onBack)

    /**
     * The document chat (destination 0: on a document, its pages and a question to send; 24: on a
     * plan), with the chat and document repositories the app root provides. [changed] is unused;
     * [mask] marks the arguments the destination leaves out.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun pageScreen(
        changed: Int,
        mask: Int,
        scope: app.planner.model.PageScope?,
        docId: String?,
        planId: String?,
        prompt: String?,
        onBack: () -> Any?,
    ) = com.selvidor.app.feature.chat.ChatScreen(
        docId, scope, planId, prompt, { onBack() },
        app.ui.progress.LocalConfig.LocalHomeSnapshot.current as repository.ChatRepository,
        app.ui.progress.LocalConfig.LocalSyncSnapshot.current as repository.ContentRepository,
    )
    /**
     * The account (destination 21): the name and e-mail of the session, how it signs in, the
     * account's entries ([onOpenEntry] with a route: settings, saved pages, notifications,
     * challenges), the support and social links of the app config ([onOpenLink] with the link),
     * the teacher's exams for teacher accounts ([onOpenTeacher]), the legal documents, the
     * subscription ([onOpenProfile]) and sign-out ([onSignedOut] once signed out); [onBack] goes back.
     */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun accountScreen(
        onOpenEntry: (Any?) -> Unit,
        onOpenLink: (Any?) -> Unit,
        onOpenTeacher: (Any?) -> Unit,
        onSignedOut: (Any?) -> Unit,
        onOpenProfile: () -> Any?,
        onBack: () -> Unit,
    ) {
        val auth = app.di.LocalAuthRepository.current
        val documents = app.di.LocalDocumentRepository.current
        val billing = app.di.LocalBillingRepository.current
        val vm: app.planner.ui2.PlannerViewModel = androidx.lifecycle.viewmodel.compose.viewModel(
            factory = androidx.lifecycle.viewmodel.viewModelFactory { initializer { app.planner.ui2.PlannerViewModel(auth, documents, billing) } }
        )
        val account = vm.accountFlow.collectAsState().value
        val teacher = vm.plansVisibleFlow.collectAsState().value
        val repository = app.ui.progress.LocalConfig.LocalSyncSnapshot.current as? app.api.DocumentSyncRepository
        val config = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<app.planner.model.AppConfig?>(null) }
        androidx.compose.runtime.LaunchedEffect(repository) { repository?.loadAppConfig()?.onSuccess { config.value = it } }
        val signOut = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf(false) }
        val legal = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<app.planner.ui2.LegalDocument?>(null) }
        val entry = @androidx.compose.runtime.Composable { label: Int, route: String ->
            androidx.compose.material3.TextButton(onClick = { onOpenEntry(route) }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(label)) }
        }
        androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.verticalScroll(androidx.compose.foundation.rememberScrollState())) {
            androidx.compose.material3.IconButton(onClick = onBack) { androidx.compose.material3.Icon(Icons.Filled.ArrowBack, contentDescription = null) }
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.profile_section_account))
            val shown = account?.name ?: account?.email
            app.planner.ui2.ProfileHeader(account?.name, account?.email, shown?.trim()?.firstOrNull()?.uppercase()
                ?: androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.common_account_initial_fallback))
            app.common.AccountSessionCard()
            entry(com.selvidor.app.R.string.account_settings, "settings")
            entry(com.selvidor.app.R.string.reader_saved_pages_title, app.navigation.AnnotationMapper.SAVED_PAGES_ROUTE)
            entry(com.selvidor.app.R.string.notif_title, "notifications")
            entry(com.selvidor.app.R.string.chal_list_title, "challenges")
            if (teacher) androidx.compose.material3.TextButton(onClick = { onOpenTeacher(null) }) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.profile_teacher_entry_title))
            }
            androidx.compose.material3.TextButton(onClick = { onOpenProfile() }) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.selvidor.app.R.string.profile_section_subscription))
            }
            config.value?.let { cfg ->
                listOf(
                    com.selvidor.app.R.string.plans_support_button_whatsapp to cfg.supportWhatsapp.takeIf { it.isNotBlank() }?.let { "https://wa.me/" + it.filter(Char::isDigit) },
                    com.selvidor.app.R.string.plans_support_button_telegram to cfg.supportTelegram.takeIf { it.isNotBlank() }?.let { "https://t.me/" + it.removePrefix("@") },
                    com.selvidor.app.R.string.social_facebook to cfg.socialFacebook, com.selvidor.app.R.string.social_instagram to cfg.socialInstagram,
                    com.selvidor.app.R.string.social_telegram to cfg.socialTelegram, com.selvidor.app.R.string.social_whatsapp to cfg.socialWhatsapp,
                ).filter { !it.second.isNullOrBlank() }.forEach { (label, url) ->
                    androidx.compose.material3.TextButton(onClick = { onOpenLink(url) }) { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(label)) }
                }
            }
            com.selvidor.app.feature.planner.LegalLinksCard({ legal.value = it })
            app.planner.ui2.LogoutButton(onClick = { signOut.value = true })
        }
        if (signOut.value) {
            app.planner.ui2.SignOutDialog(onConfirm = { signOut.value = false; vm.signOut(); onSignedOut(null) }, onDismiss = { signOut.value = false })
        }
        legal.value?.let { com.selvidor.app.feature.planner.LegalDocumentDialog(it) { legal.value = null } }
    }

    /** The language choice: the current language [label], tapped to change it ([onClick]). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun languagePicker(label: String, onClick: () -> Unit) {
        app.api.screenBody(label, onClick)
    }

    /** One language of a language list: its [label], tapped to choose it ([onClick]). */
    @JvmStatic
    @androidx.compose.runtime.Composable
    fun localeItem(label: String, onClick: () -> Unit) {
        app.api.screenBody(label, onClick)
    }

    /** [items] as options, one a row, for callers that hold the composer; choosing one hands it to [onItemClick]. */
    @JvmStatic
    fun OptionList(items: List<*>, onItemClick: (Any?) -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
        val c = composer.startRestartGroup(0x4c0a1e01)
        c.runComposable {
            androidx.compose.foundation.layout.Column {
                for (item in items) androidx.compose.material3.TextButton(onClick = { onItemClick(item) }) { androidx.compose.material3.Text(item.toString()) }
            }
        }
        (c.endRestartGroup() as b0.a2_2?)?.d = com.selvidor.app.feature.chat.ChatContentLambda(items, onItemClick, changed, 0)
    }
}
