package app.messaging

import app.api.SelviDorApi
import merged.i_2

/**
 * Registers this device's FCM token with the backend, telling the registrar whether a
 * bearer token is currently set.
 */
object TokenRegistrationJob {

    /**
     * Registers [tokenOverride], or the token from [FcmRegistrar.fetchToken] when it is null.
     */
    suspend fun registerToken(
        api: SelviDorApi,
        tokenOverride: String?
    ) {
        // A null or blank value counts as no bearer, so registration is skipped rather than
        // attempted.
        val hasBearer = !i_2.l_3.isNullOrBlank()

        val tokenOrNull = tokenOverride ?: FcmRegistrar.fetchToken()

        CallWrapper(api).let { d ->
            FcmRegistrar.registerWithRetry(hasBearer, tokenOrNull, d)
        }
    }
}
