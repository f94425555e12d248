package app.locale

import android.content.Context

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
}
