// Stands in for the app's auth server (a Supabase-style `/token` endpoint), which can't be had:
// turns the local sign-in stand-in's Google ID token into a session, refreshes sessions with
// rotating refresh tokens, and checks the bearer tokens the API receives.
package app.server

import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

class Auth(private val store: Store) {
    private val secret = Store.token().toByteArray()

    /** Access token lifetime in seconds (setting `selvidor.tokenTtl`, default one hour). */
    private val ttl get() = System.getProperty("selvidor.tokenTtl")?.toLongOrNull() ?: 3600L

    /** `POST {authBaseUrl}/token?grant_type=id_token|refresh_token`. */
    fun token(call: Call): Any {
        if (call.header("apikey").isNullOrBlank()) {
            return Reply(401, "application/json", obj("message" to "No API key found in request").toString().toByteArray())
        }
        val user = when (call.query["grant_type"]) {
            "id_token" -> signInWithIdToken(call.json)
            "refresh_token" -> {
                val old = call.json.str("refresh_token") ?: return rejected("refresh_token_not_found", "Refresh token missing")
                // Rotation: a refresh token works once, then the new one takes its place.
                val uid = store.refreshTokens.remove(old) ?: return rejected("refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
                store.users[uid] ?: return rejected("user_not_found", "User not found")
            }
            else -> return rejected("unsupported_grant_type", "unsupported grant_type")
        } ?: return rejected("invalid_id_token", "Bad ID token")
        return session(user)
    }

    private fun rejected(code: String, text: String) = Reply(
        400, "application/json",
        obj("error" to "invalid_grant", "error_description" to text, "code" to 400, "error_code" to code, "msg" to text).toString().toByteArray(),
    )

    /** Accepts an ID token from the local sign-in stand-in: JWT-shaped, signed with its key, not expired. */
    private fun signInWithIdToken(body: JSONObject): User? {
        val token = body.str("id_token") ?: return null
        val parts = token.split('.')
        if (parts.size != 3 || parts[2] != sign("${parts[0]}.${parts[1]}", LOCAL_ACCOUNTS_KEY.toByteArray())) return null
        val claims = runCatching { JSONObject(String(Base64.getUrlDecoder().decode(parts[1]))) }.getOrNull() ?: return null
        val email = claims.str("email") ?: return null
        if (claims.optLong("exp") < store.now().epochSecond) return null
        val name = claims.str("name") ?: email.substringBefore('@')
        return store.userByEmail(email) ?: User(UUID.nameUUIDFromBytes(email.lowercase().toByteArray()).toString(), email, name, store.iso())
            .also { store.users[it.id] = it }
    }

    fun session(user: User): JSONObject {
        val now = store.now().epochSecond
        val exp = now + ttl
        val meta = obj("full_name" to user.name, "name" to user.name, "email" to user.email)
        val jti = UUID.randomUUID().toString()
        store.issuedJti += jti
        val payload = obj(
            "sub" to user.id, "email" to user.email, "user_metadata" to meta, "role" to "authenticated",
            "aud" to "authenticated", "iat" to now, "exp" to exp, "jti" to jti,
        )
        val refresh = Store.token()
        store.refreshTokens[refresh] = user.id
        return obj(
            "access_token" to jwt(payload), "token_type" to "bearer", "expires_in" to ttl, "expires_at" to exp,
            "refresh_token" to refresh,
            "user" to obj("id" to user.id, "aud" to "authenticated", "role" to "authenticated", "email" to user.email,
                "user_metadata" to meta, "app_metadata" to obj("provider" to "google"), "created_at" to user.createdAt),
        )
    }

    /** The user a bearer token names; 401 when it is missing, forged, revoked or expired. */
    fun bearer(call: Call): User {
        val token = call.header("authorization")?.removePrefix("Bearer ")?.trim()
        if (token.isNullOrBlank()) fail(401, "auth.missing_token")
        val parts = token.split('.')
        if (parts.size != 3 || parts[2] != sign("${parts[0]}.${parts[1]}", secret)) fail(401, "auth.invalid_token")
        val claims = JSONObject(String(Base64.getUrlDecoder().decode(parts[1])))
        if (claims.optLong("exp") <= store.now().epochSecond || claims.optString("jti") in store.revokedJti) fail(401, "auth.token_expired")
        return store.users[claims.optString("sub")] ?: fail(401, "auth.unknown_user")
    }

    /** Every access token issued so far stops working (the app must refresh). */
    fun expireAll() {
        store.revokedJti += store.issuedJti
    }

    private fun jwt(payload: JSONObject): String {
        val enc = Base64.getUrlEncoder().withoutPadding()
        val head = enc.encodeToString("""{"alg":"HS256","typ":"JWT"}""".toByteArray())
        val body = enc.encodeToString(payload.toString().toByteArray())
        return "$head.$body.${sign("$head.$body", secret)}"
    }

    companion object {
        /** The key the sign-in stand-in (stubs/main, googleid) signs its local ID tokens with. */
        const val LOCAL_ACCOUNTS_KEY = "selvidor-local-accounts"

        fun sign(data: String, key: ByteArray): String {
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(key, "HmacSHA256")) }
            return Base64.getUrlEncoder().withoutPadding().encodeToString(mac.doFinal(data.toByteArray()))
        }
    }
}
