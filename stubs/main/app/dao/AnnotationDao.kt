// Stand-in for the Google ID options' request-bundle builders (GetGoogleIdOption's and
// GetSignInWithGoogleOption's toRequestDataBundle) under the name the decompiler gave their holder
// (app.dao.AnnotationDao): the settings an option hands the credential provider.
package app.dao

import android.os.Bundle
import com.google.android.libraries.identity.googleid.GoogleIdBundleKeys

object AnnotationDao {
    @JvmStatic
    fun createFilteredRequest(filterByAuthorizedAccounts: Boolean, serverClientId: String, nonce: String?): Bundle =
        Bundle().apply {
            putString(GoogleIdBundleKeys.SERVER_CLIENT_ID, serverClientId)
            putString(GoogleIdBundleKeys.NONCE, nonce)
            putBoolean(GoogleIdBundleKeys.FILTER_BY_AUTHORIZED_ACCOUNTS, filterByAuthorizedAccounts)
        }

    @JvmStatic
    fun createIdTokenRequest(serverClientId: String, nonce: String?, hostedDomain: String?): Bundle =
        Bundle().apply {
            putString(GoogleIdBundleKeys.SERVER_CLIENT_ID, serverClientId)
            putString(GoogleIdBundleKeys.NONCE, nonce)
            putString(GoogleIdBundleKeys.HOSTED_DOMAIN_FILTER, hostedDomain)
        }
}
