package locale

import android.content.Context

/**
 * The locale contexts under the spelling MainActivity and the API client use; the values live in
 * [app.locale.LocaleManager], so both spellings always agree.
 */
object LocaleManager {
    /** The context carrying the app language. */
    @JvmStatic
    var context: Context?
        get() = app.locale.LocaleManager.context
        set(value) = app.locale.LocaleManager.setLocalized(value)

    @JvmStatic
    var localizedContext: Context?
        get() = app.locale.LocaleManager.localizedContext
        set(value) = app.locale.LocaleManager.setLocalized(value)

    /** The application context, used when no localized one is set. */
    @JvmStatic
    var appContext: Context?
        get() = app.locale.LocaleManager.appContext
        set(value) = app.locale.LocaleManager.setApplication(value)

    @JvmStatic
    val fallbackContext: Context? get() = app.locale.LocaleManager.fallbackContext

    @JvmStatic
    fun getString(resId: Int): String = app.locale.LocaleManager.getString(resId)

    /** The string at [key] of [json], or null when it is absent or JSON null. */
    @JvmStatic
    fun optStringOrNull(json: org.json.JSONObject, key: String): String? =
        if (json.isNull(key)) null else json.optString(key)

    /** The waiting spinner of a loading screen. */
    @androidx.compose.runtime.Composable
    fun spinner() = androidx.compose.material3.CircularProgressIndicator()

    /** The history (clock) icon. */
    @JvmStatic
    fun historyIcon(): androidx.compose.ui.graphics.vector.ImageVector = merged.i_2.k0()
}
