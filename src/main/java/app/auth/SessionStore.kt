package app.auth

import android.content.Context
import android.content.SharedPreferences
import app.api.AuthSession

/**
 * Where the signed-in session is kept across launches: one preferences file holding
 * `access_token`, `refresh_token` and `expires_at` (epoch seconds), as AuthService writes them.
 */
class SessionStore(context: Context) {
    private val appContext: Context = context.applicationContext ?: context

    fun prefs(): SharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /** The stored session, or null when none is stored (no access token). */
    fun loadSession(): AuthSession? {
        val prefs = prefs()
        val access = prefs.getString("access_token", null)
        if (access.isNullOrBlank()) return null
        return AuthSession(
            accessToken = access,
            refreshToken = prefs.getString("refresh_token", null).orEmpty(),
            expiresAtEpochSec = prefs.getLong("expires_at", 0L),
        )
    }

    companion object {
        const val PREFS_NAME = "selvidor_session"
    }
}
