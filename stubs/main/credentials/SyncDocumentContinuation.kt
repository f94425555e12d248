// Stand-in for androidx.credentials' CredentialOption as the Google ID options extend it, under the
// name the decompiler gave it (credentials.SyncDocumentContinuation): the request data, the
// candidate query data and whether a system provider is required; the type is the Google ID token.
package credentials

import android.os.Bundle
import androidx.credentials.CredentialOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential

open class SyncDocumentContinuation(
    requestData: Bundle,
    val candidateQueryData: Bundle,
    val isSystemProviderRequired: Boolean,
) : CredentialOption(GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL, requestData)
