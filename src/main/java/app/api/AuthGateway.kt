package app.api

/** The auth server: turns a Google ID token into a session, and renews a session. */
interface AuthGateway {
    suspend fun exchangeIdToken(idToken: String): AuthSession

    suspend fun refreshAccessToken(refreshToken: String): AuthSession
}
