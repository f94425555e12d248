package app.api

/**
 * A signed-in session as the auth server hands it out: the bearer [accessToken] (a JWT), the
 * [refreshToken] that renews it, and its expiry in epoch seconds.
 */
data class AuthSession(
    val accessToken: String,
    val refreshToken: String,
    val expiresAtEpochSec: Long,
)
