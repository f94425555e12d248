package app.auth

/** The signed-in user's access token as the library reads it; null or blank when signed out. */
object AuthStore {
    val token: String? get() = app.api.bearerToken
}
