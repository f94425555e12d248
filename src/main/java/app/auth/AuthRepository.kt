package app.auth

import android.content.Context
import kotlinx.coroutines.flow.StateFlow

/** Sign-in, sign-out and the session's renewal, as the screens and the API client use them. */
interface AuthRepository {
    val session: StateFlow<AuthState>

    /** Renews the session before a request when it is about to expire; false when it cannot. */
    suspend fun preflightRefresh(): Boolean

    /** Renews the session after a 401 on [staleToken]; true when a usable token is now set. */
    suspend fun refreshAfterUnauthorized(staleToken: String): Boolean

    suspend fun signIn(activity: Context): Result<Unit>

    fun signOut()
}

/** One way of getting a Google ID token for the user. */
interface AuthProvider {
    suspend fun signIn(context: Context): String
}
