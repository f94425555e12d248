@file:JvmName("BearerToken")

package app.api

/**
 * The access token sent as `Authorization: Bearer`, held in memory for the process (null when
 * signed out). Other spellings of the same token (TokenStore.getToken(), i_2.l_3) read this value.
 */
var bearerToken: String?
    get() = merged.i_2.l_3
    set(value) {
        merged.i_2.l_3 = value
    }

/** The bearer token under the name the request code reads it by. */
object TokenStore {
    @JvmStatic
    fun getToken(): String? = bearerToken
}

/** Renews the bearer after a 401; true when a usable token is now in [bearerToken]. */
fun interface TokenRefresher {
    suspend fun requestToken(staleToken: String?): Boolean
}
