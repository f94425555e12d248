package app.cache

/** Per-user data kept in memory for the signed-in user (dropped on sign-out). */
object UserDataCache {
    @JvmStatic
    var cached: Any? = null
}
