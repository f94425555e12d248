package app.auth

import android.content.Context
import android.util.Log
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.NoCredentialException
import app.api.AuthApiException
import app.locale.LocaleManager
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.selvidor.app.R
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Bridges Android Credential Manager to obtain a Google ID token.
 *
 * Two passes:
 *   1. GetGoogleIdOption over all accounts on the device, no auto-select.
 *      A NoCredentialException or a timeout falls through to pass 2.
 *   2. fallback — GetSignInWithGoogleOption, which shows the explicit
 *      Sign in with Google sheet.
 *
 * Either pass, on success, yields a `GoogleIdTokenCredential` whose
 * `idToken` is returned to the caller.
 */
class GoogleCredentialProvider : AuthProvider {

    // OAuth client ID the ID token is requested for; a blank value makes
    // signIn() throw auth.google_not_configured.
    private val serverClientId = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"

    override suspend fun signIn(context: Context): String {
        if (serverClientId.isBlank()) {
            throw AuthApiException(
                0, "auth.google_not_configured",
                string(R.string.err_google_not_configured),
            )
        }

        val credentialManager = CredentialManager.create(context)

        val withTimeout: suspend (GetCredentialRequest) -> GetCredentialResponse? =
            { request ->
                withTimeoutOrNull(signInTimeoutMs) {
                    credentialManager.getCredential(context, request)
                }
            }

        // Pass 1: Google ID option over all accounts on the device.
        val pass1Request = GetCredentialRequest.Builder()
            .addCredentialOption(
                GetGoogleIdOption.Builder()
                    .setFilterByAuthorizedAccounts(false)
                    .setServerClientId(serverClientId)
                    .setAutoSelectEnabled(false)
                    .build()
            )
            .build()

        val pass1 = try {
            // Null here means the timeout elapsed. Cancellation and other credential exceptions
            // are not caught, so they end signIn() without trying pass 2.
            withTimeout(pass1Request)
        } catch (e: NoCredentialException) {
            Log.w(TAG, "pass1 NoCredentialException (${e.message}); falling back to GetSignInWithGoogleOption")
            null
        }
        if (pass1 != null) return extractIdToken(pass1)

        Log.w(TAG, "pass1 yielded no credential (28433 or timeout); trying GetSignInWithGoogleOption")

        // Pass 2: explicit Sign in with Google sheet.
        val pass2Request = GetCredentialRequest.Builder()
            .addCredentialOption(
                GetSignInWithGoogleOption.Builder(serverClientId)
                    .build()
            )
            .build()

        // Unlike pass 1, a NoCredentialException here is not caught and reaches the caller. Only a
        // timeout gives null and leads to the error below.
        val pass2 = withTimeout(pass2Request)
        if (pass2 != null) return extractIdToken(pass2)

        // Reached only when pass 2 timed out.
        throw AuthApiException(
            0, "auth.google_timeout",
            string(R.string.err_google_timeout),
        )
    }

    private fun extractIdToken(response: GetCredentialResponse): String {
        val credential = response.credential
        // Any credential other than a Google ID token CustomCredential is rejected below rather
        // than parsed.
        if (credential is CustomCredential &&
            credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL
        ) {
            return GoogleIdTokenCredential.createFrom(credential.data).idToken
        }
        throw AuthApiException(
            0, "auth.google_unexpected_credential",
            string(R.string.err_google_unexpected),
        )
    }

    private companion object {
        const val TAG = "DemoAppAuth"
        /**
         * Applies to each pass separately. A user who leaves both sheets open can wait up to 360 s
         * (2 × 180 s) before auth.google_timeout.
         */
        const val signInTimeoutMs = 180_000L

        // Resolves a string resource through the context held by LocaleManager.
        fun string(resId: Int): String {
            val ctx = LocaleManager.localizedContext ?: LocaleManager.appContext
            // When both contexts are null, this throws IllegalArgumentException in place of the
            // AuthApiException whose message was being built.
            requireNotNull(ctx) { "LocaleManager.init() must run before string() is used" }
            return ctx.getString(resId)
        }
    }
}
