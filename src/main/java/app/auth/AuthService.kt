package app.auth

import android.content.Context
import android.util.Log
import app.api.AuthApiException
import app.api.AuthGateway
import app.api.AuthSession
import app.api.SupabaseAuthClient
import app.api.bearerToken
import app.cache.UserDataCache
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import session.SessionRefreshers
import java.util.concurrent.CancellationException

/**
 * Glue between the Google hop, the [AuthGateway] (Supabase), and local session storage.
 */
class AuthService(private val store: SessionStore) : AuthRepository {

    private val api: AuthGateway = SupabaseAuthClient()
    private val googleProvider: AuthProvider = GoogleCredentialProvider()

    // Current time in epoch seconds.
    private val clock: () -> Long = { System.currentTimeMillis() / 1000 }

    // Exposed so the dashboard can react to session changes (e.g. sign-out).
    private val sessionState = MutableStateFlow<AuthState>(AuthState.Initial)
    override val session: StateFlow<AuthState> = sessionState.asStateFlow()

    /**
     * Refresh single-flight. Supabase `/token` may issue a NEW `refresh_token` on refresh;
     * without single-flight, racing refreshes each send the same token and each overwrite
     * the store, splitting the chain. All refresh paths therefore pass through this mutex;
     * the holder persists the new session to the store, and a waiter re-checks validity
     * after acquiring it (see [preflightRefresh] and [refreshAfterUnauthorized]).
     */
    private val refreshMutex = Mutex()

    // The API client's default refresher renews through this repository after a 401.
    init { SessionRefreshers.repository = this }

    /**
     * The session as the start path watches it. The stored session is looked at on first read:
     * a stored one is Authenticated (its token becomes the bearer), none is LoggedOut.
     */
    val sessionFlow: StateFlow<AuthState>
        get() {
            if (sessionState.value == AuthState.Initial) {
                val stored = store.loadSession()
                if (stored != null) {
                    bearerToken = stored.accessToken
                    sessionState.compareAndSet(AuthState.Initial, AuthState.Authenticated(stored))
                } else {
                    sessionState.compareAndSet(AuthState.Initial, AuthState.LoggedOut)
                }
            }
            return session
        }

    /** The token preflight every API call runs first (see [preflightRefresh]). */
    suspend fun loadConfig() {
        preflightRefresh()
    }

    /**
     * JWT expiry preflight — refresh BEFORE making a request (a request about to use an
     * expired token is a guaranteed 401).
     *
     * - Token alive and > 60s → no-op.
     * - Token about to expire (≤ 60s) or already expired → single-flight refresh via [refreshMutex];
     *   if a concurrent path already refreshed, re-uses the new token (no double `/token` call).
     * - Token needs refreshing but no refresh token in storage → sign out (in an unrecoverable state).
     * - Refresh rejected by the server → sign out.
     * - Other errors (e.g. network) → return false **without** signing out.
     */
    override suspend fun preflightRefresh(): Boolean {
        // The in-memory session is preferred. The store is read only when not Authenticated, and
        // no session at all means false with no sign-out.
        val current = (sessionState.value as? AuthState.Authenticated)?.session ?: store.loadSession() ?: return false
        // Fast path outside the mutex with a 60 s margin. With expiresAt = 1000, a clock of 939
        // returns true, while 940 refreshes.
        if (clock() < current.expiresAtEpochSec - 60) return true

        refreshMutex.withLock {
            // Re-read after taking the lock. The previous holder may already have saved a fresh
            // session, and using the copy read before waiting would send a spent refresh token.
            val fresh = (sessionState.value as? AuthState.Authenticated)?.session ?: store.loadSession()
                ?: return false
            if (clock() < fresh.expiresAtEpochSec - 60) return true // concurrent path refreshed it

            val refreshToken = fresh.refreshToken
            // Without a refresh token the session cannot be renewed, so local state is cleared.
            if (refreshToken.isBlank()) { signOut(); return false }
            return try {
                saveSession(api.refreshAccessToken(refreshToken))
                Log.i(TAG, "preflight: expired session refreshed before request")
                true
            } catch (ce: CancellationException) {
                // Rethrown before the generic catch, because CancellationException is an Exception
                // and would otherwise be logged as "unreachable" and swallowed as false.
                throw ce
            } catch (e: Exception) {
                // Only an AuthApiException signs out. Any other failure returns false and leaves
                // tokens and state untouched, so a later call can retry.
                if (isServerRejection(e)) {
                    Log.w(TAG, "refresh rejected by the server → signing out: ${describeError(e)}")
                    signOut()
                } else {
                    Log.w(TAG, "refresh unreachable → keeping session: ${describeError(e)}")
                }
                false
            }
        }
    }

    /**
     * Hop 2: exchange the Google ID token for a Supabase session, persist it, and flip to
     * logged-in. Exchange failures are returned as a failed [Result]; coroutine
     * cancellation is rethrown.
     */
    suspend fun exchangeIdToken(idToken: String): Result<Unit> = try {
        val result = api.exchangeIdToken(idToken)
        saveSession(result)
        Log.i(TAG, "hop2 ok — Supabase session persisted; SIGNED IN")
        Result.success(Unit)
    } catch (ce: CancellationException) {
        throw ce
    } catch (e: Exception) {
        Log.w(TAG, "hop2 supabase exchange failed: ${e.javaClass.simpleName}: ${e.message}")
        Result.failure(e)
    }

    /**
     * Prefs are updated first (apply() writes to disk asynchronously), then bearerToken, then the
     * StateFlow. Collectors reacting to Authenticated therefore already see the new bearer token.
     */
    fun saveSession(session: AuthSession) {
        store.prefs().edit()
            .putString("access_token", session.accessToken)
            .putString("refresh_token", session.refreshToken)
            .putLong("expires_at", session.expiresAtEpochSec)
            .apply()
        bearerToken = session.accessToken
        sessionState.value = AuthState.Authenticated(session, (sessionState.value as? AuthState.Authenticated)?.plans)
    }

    /** Keeps the account's payments with the signed-in session; nothing while signed out. */
    fun setPlans(plans: UserPlans?) = sessionState.update { (it as? AuthState.Authenticated)?.copy(plans = plans) ?: it }

    /**
     * 401 recovery — after a 401, prefer another path's already-completed refresh
     * (single-flight) before calling the network; only then refresh with the stored
     * `refresh_token`. Server rejection of the refresh → sign out; other errors keep
     * the session. Returns true if a usable token is now available.
     */
    override suspend fun refreshAfterUnauthorized(staleToken: String): Boolean = refreshMutex.withLock {
        // Another path already refreshed while we were waiting → a valid token is already
        // in bearerToken.
        val newer = bearerToken
        // A token differing from the one that just got a 401 can only have come from a refresh
        // that finished while this call waited on the mutex. So it is reused without a network
        // call. Null or blank means signed out or never set, and falls through to a refresh.
        if (!newer.isNullOrBlank() && newer != staleToken) return@withLock true

        val current = (sessionState.value as? AuthState.Authenticated)?.session ?: store.loadSession()
            ?: return@withLock false
        if (current.refreshToken.isBlank()) { signOut(); return@withLock false }
        return@withLock try {
            saveSession(api.refreshAccessToken(current.refreshToken))
            Log.i(TAG, "401 recovery: session refreshed")
            true
        } catch (ce: CancellationException) {
            throw ce
        } catch (e: Exception) {
            if (isServerRejection(e)) {
                Log.w(TAG, "401 recovery rejected → signing out: ${describeError(e)}")
                signOut()
            } else {
                Log.w(TAG, "401 recovery unreachable → keeping session: ${describeError(e)}")
            }
            false
        }
    }

    /** Full sign-in: Google credential → Supabase session. */
    override suspend fun signIn(activity: Context): Result<Unit> {
        /* Hop 1: get the Google ID token. */
        Log.i(TAG, "signIn: requesting Google ID token…")
        val idToken: String = try {
            googleProvider.signIn(activity)
        } catch (ce: CancellationException) {
            Log.w(TAG, "hop1 CANCELLED — coroutine cancelled during getCredential")
            throw ce
        } catch (e: Exception) {
            Log.w(TAG, "hop1 google credential failed: ${e.javaClass.name}: ${e.message}")
            // A hop 1 failure is returned directly and the Supabase exchange is never attempted.
            return Result.failure(e)
        }
        // Only the length is logged, so the ID token itself never reaches logcat.
        Log.i(TAG, "hop1 ok — id token len=${idToken.length}; exchanging with Supabase…")
        return exchangeIdToken(idToken)
    }

    override fun signOut() {
        // clear() wipes every key in these prefs, not only the three written by saveSession.
        store.prefs().edit().clear().apply()
        bearerToken = null // drop the in-memory access token
        UserDataCache.cached = null // drop cached per-user data
        sessionState.value = AuthState.LoggedOut
    }

    companion object {
        private const val TAG = "SelviDorAuth"

        /** Whether a refresh failure is a rejection by the server rather than a connectivity problem. */
        fun isServerRejection(e: Exception): Boolean = e is AuthApiException

        /** Short error description for logs. */
        fun describeError(e: Exception): String {
            // "-" marks errors without an HTTP status, e.g. "IOException(-): timeout".
            val status = (e as? AuthApiException)?.statusCode ?: "-"
            return "${e.javaClass.simpleName}($status): ${e.message}"
        }
    }
}
