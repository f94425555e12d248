// Minimal shape of Google's identity library (googleid) for Credential Manager, only what app/auth
// needs to compile; the sign-in stand-in proper belongs to the backend helper.
package com.google.android.libraries.identity.googleid

import android.os.Bundle
import androidx.credentials.CredentialOption
import androidx.credentials.CustomCredential

class GetGoogleIdOption(
    val serverClientId: String,
    val filterByAuthorizedAccounts: Boolean,
    val autoSelectEnabled: Boolean,
) : CredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, Bundle().apply {
    putString("serverClientId", serverClientId)
}) {
    class Builder {
        private var serverClientId = ""
        private var filter = true
        private var autoSelect = false

        fun setFilterByAuthorizedAccounts(value: Boolean): Builder = apply { filter = value }

        fun setServerClientId(value: String): Builder = apply { serverClientId = value }

        fun setAutoSelectEnabled(value: Boolean): Builder = apply { autoSelect = value }

        fun build(): GetGoogleIdOption = GetGoogleIdOption(serverClientId, filter, autoSelect)
    }
}

class GetSignInWithGoogleOption(val serverClientId: String) :
    CredentialOption("com.google.android.libraries.identity.googleid.SIWG_CREDENTIAL", Bundle().apply {
        putString("serverClientId", serverClientId)
    }) {
    class Builder(private val serverClientId: String) {
        fun build(): GetSignInWithGoogleOption = GetSignInWithGoogleOption(serverClientId)
    }
}

class GoogleIdTokenCredential(val id: String, val idToken: String, data: Bundle) :
    CustomCredential(TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, data) {
    companion object {
        const val TYPE_GOOGLE_ID_TOKEN_CREDENTIAL = "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL"

        @JvmStatic
        fun createFrom(data: Bundle): GoogleIdTokenCredential = GoogleIdTokenCredential(
            data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID").orEmpty(),
            data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                ?: throw IllegalArgumentException("The bundle holds no ID token"),
            data,
        )
    }
}
