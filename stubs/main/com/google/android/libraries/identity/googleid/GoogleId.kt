// Stands in for Google's identity library (com.google.android.libraries.identity.googleid) and the
// phone's Google account: the two sign-in options' builders (they build the app's own copies of
// the options, app.auth2) and the ID-token credential the app reads, with
// a LOCAL account in place of a real one. The account is the setting `selvidor.account` (an e-mail,
// default student@example.com; blank = no account on the device); its ID token is JWT-shaped
// (e-mail, name, audience = the app's server client id), signed with the local-accounts key the
// local backend checks. No Google call is made.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

private const val KEY_SERVER_CLIENT_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_SERVER_CLIENT_ID"
private const val KEY_ID = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID"
private const val KEY_ID_TOKEN = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN"
private const val KEY_DISPLAY_NAME = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME"


/** The option builders hand out the app's own copies of the two options (app.auth2). */
class GetGoogleIdOption private constructor() {
    class Builder {
        private var serverClientId = ""
        private var filter = true
        fun setServerClientId(id: String) = apply { serverClientId = id }
        fun setFilterByAuthorizedAccounts(filter: Boolean) = apply { this.filter = filter }
        /** The app's copy of the option keeps auto-select off, as the app asks. */
        fun setAutoSelectEnabled(enabled: Boolean) = apply { }
        fun build(): CredentialOption = app.auth2.FilteredIdTokenOption(filter, serverClientId, null)
    }
}

class GetSignInWithGoogleOption private constructor() {
    class Builder(private val serverClientId: String) {
        fun build(): CredentialOption = app.auth2.IdTokenOption(serverClientId, null, null)
    }
}

/** The keys of an option's request data. */
object GoogleIdBundleKeys {
    const val SERVER_CLIENT_ID = KEY_SERVER_CLIENT_ID
    const val NONCE = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_NONCE"
    const val FILTER_BY_AUTHORIZED_ACCOUNTS = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_FILTER_BY_AUTHORIZED_ACCOUNTS"
    const val HOSTED_DOMAIN_FILTER = "com.google.android.libraries.identity.googleid.BUNDLE_KEY_HOSTED_DOMAIN_FILTER"
}

class GoogleIdTokenCredential(val id: String, val idToken: String, val displayName: String?) :
    CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle().apply {
        putString(KEY_ID, id); putString(KEY_ID_TOKEN, idToken); putString(KEY_DISPLAY_NAME, displayName)
    }) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        fun createFrom(data: Bundle): GoogleIdTokenCredential = GoogleIdTokenCredential(
            requireNotNull(data.getString(KEY_ID)) { "no account id" },
            requireNotNull(data.getString(KEY_ID_TOKEN)) { "no id token" },
            data.getString(KEY_DISPLAY_NAME),
        )
    }
}

/** The device's Google account, as the setting `selvidor.account` names it. */
internal object LocalGoogleAccounts {
    /** Signs the local ID tokens; the local backend checks tokens with the same key. */
    private const val KEY = "selvidor-local-accounts"

    /** A credential for the local account, or null when the device has none. */
    fun credential(request: Bundle): GoogleIdTokenCredential? {
        val email = (System.getProperty("selvidor.account") ?: "student@example.com").trim()
        if (email.isEmpty()) return null
        val name = email.substringBefore('@').split('.', '_', '-').filter { it.isNotEmpty() }
            .joinToString(" ") { it.replaceFirstChar(Char::uppercase) }
        val now = System.currentTimeMillis() / 1000
        val sub = MessageDigest.getInstance("SHA-256").digest(email.lowercase().toByteArray())
            .joinToString("") { "%02d".format((it.toInt() and 0xff) % 100) }.take(21)
        val claims = JSONObject()
            .put("iss", "https://accounts.local").put("aud", request.getString(KEY_SERVER_CLIENT_ID)).put("sub", sub)
            .put("email", email).put("email_verified", true).put("name", name).put("given_name", name.substringBefore(' '))
            .put("iat", now).put("exp", now + 3600)
        val enc = Base64.getUrlEncoder().withoutPadding()
        val unsigned = enc.encodeToString("""{"alg":"HS256","typ":"JWT","kid":"local"}""".toByteArray()) + "." +
            enc.encodeToString(claims.toString().toByteArray())
        val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(KEY.toByteArray(), "HmacSHA256")) }
        return GoogleIdTokenCredential(email, unsigned + "." + enc.encodeToString(mac.doFinal(unsigned.toByteArray())), name)
    }
}
