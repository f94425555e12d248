// Stands in for androidx.credentials (Credential Manager): the request, response and credential
// types the sign-in code uses, and a CredentialManager whose only provider is the local Google
// account stand-in (com.google.android.libraries.identity.googleid.LocalGoogleAccounts).
package androidx.credentials

import android.content.Context
import android.os.Bundle
import androidx.credentials.exceptions.NoCredentialException
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.LocalGoogleAccounts

abstract class Credential(val type: String, val data: Bundle)

open class CustomCredential(type: String, data: Bundle) : Credential(type, data)

/** One kind of credential a request asks for; [requestData] carries the option's settings. */
abstract class CredentialOption(val type: String, val requestData: Bundle)

class GetCredentialRequest(val credentialOptions: List<CredentialOption>) {
    class Builder {
        private val options = mutableListOf<CredentialOption>()
        fun addCredentialOption(option: CredentialOption): Builder = apply { options += option }
        fun build() = GetCredentialRequest(options.toList())
    }
}

class GetCredentialResponse(val credential: Credential)

interface CredentialManager {
    suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse

    companion object {
        fun create(context: Context): CredentialManager = object : CredentialManager {
            // The first option a provider on this device can answer wins, as on a phone.
            override suspend fun getCredential(context: Context, request: GetCredentialRequest): GetCredentialResponse {
                for (option in request.credentialOptions) {
                    if (option.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                        LocalGoogleAccounts.credential(option.requestData)?.let { return GetCredentialResponse(it) }
                    }
                }
                throw NoCredentialException("No credentials available")
            }
        }
    }
}
