package e

import app.api.TokenRefresher
import com.selvidor.app.MainActivity

/**
 * The API client's token refresher for the activity's repositories (kind 0): after a 401 it
 * renews the session through the activity's auth repository.
 */
class a_2(val kind: Int, val activity: MainActivity) : TokenRefresher {
    override suspend fun requestToken(staleToken: String?): Boolean =
        MainActivity.getSettingsStore(activity).refreshAfterUnauthorized(staleToken.orEmpty())
}
