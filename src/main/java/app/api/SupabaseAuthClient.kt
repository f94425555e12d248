package app.api

import org.json.JSONObject

/**
 * The auth server client (a Supabase Auth / GoTrue-style `/token` endpoint). Both calls go
 * through [JsonPostRequest]: `POST {authBaseUrl}{path}` with `apikey: {anonKey}` and a JSON body.
 *
 * - Sign-in: `POST {authBaseUrl}/token?grant_type=id_token`, body
 *   `{"provider":"google","id_token":"<Google ID token>"}`.
 * - Refresh: `POST {authBaseUrl}/token?grant_type=refresh_token`, body
 *   `{"refresh_token":"<refresh token>"}`.
 *
 * Both answer `{"access_token":…, "refresh_token":…, "expires_in":<seconds>, "expires_at":<epoch
 * seconds, optional>, "token_type":"bearer", "user":{…}}`; the session expires at `expires_at`,
 * or at now + `expires_in` when the answer has no `expires_at`. A refresh may hand out a new
 * refresh token; the answer's one always wins.
 */
class SupabaseAuthClient(
    val authBaseUrl: String = "https://api.backend.example/auth/v1",
    val anonKey: String = "public-anon-key",
) : AuthGateway {

    // Status and transport messages are the API client's, so auth errors read like the others.
    private val messages = SelviDorApi()

    override suspend fun exchangeIdToken(idToken: String): AuthSession =
        JsonPostRequest(
            this,
            "/token?grant_type=id_token",
            JSONObject().put("provider", "google").put("id_token", idToken),
        ).execute() as AuthSession

    override suspend fun refreshAccessToken(refreshToken: String): AuthSession =
        JsonPostRequest(
            this,
            "/token?grant_type=refresh_token",
            JSONObject().put("refresh_token", refreshToken),
        ).execute() as AuthSession

    fun statusMessage(status: Int): String = messages.statusMessage(status)

    fun transportErrorMessage(error: Exception): String = messages.transportErrorMessage(error)

    /**
     * The error's code from a GoTrue-style error body (`error_code`, else `error`, else `msg`), or
     * null when there is none or the body is not JSON.
     */
    fun extractErrorMessage(raw: String): String? = try {
        val json = JSONObject(raw)
        listOf("error_code", "error", "msg")
            .map { json.optString(it, "") }
            .firstOrNull { it.isNotBlank() && it != "null" }
    } catch (_: Exception) {
        null
    }
}

/**
 * The session in a token answer; [nowEpochSec] dates `expires_in` when `expires_at` is absent.
 * A missing access or refresh token fails the call.
 */
internal fun parseWithTimestamp(raw: String, nowEpochSec: Long): AuthSession {
    val json = JSONObject(raw)
    val expiresAt = if (json.has("expires_at") && !json.isNull("expires_at")) {
        json.getLong("expires_at")
    } else {
        nowEpochSec + json.optLong("expires_in", 3600L)
    }
    return AuthSession(
        accessToken = json.getString("access_token"),
        refreshToken = json.getString("refresh_token"),
        expiresAtEpochSec = expiresAt,
    )
}
