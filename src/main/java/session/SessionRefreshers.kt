package session

import app.api.TokenRefresher
import app.auth.AuthRepository

/**
 * The token refresher the API client uses by default: it asks the app's auth repository (set when
 * the repository is made) to renew the session after a 401.
 */
object SessionRefreshers {
    @JvmStatic
    @Volatile
    var repository: AuthRepository? = null

    @JvmField
    val DEFAULT: TokenRefresher = TokenRefresher { stale ->
        repository?.refreshAfterUnauthorized(stale.orEmpty()) ?: false
    }
}
