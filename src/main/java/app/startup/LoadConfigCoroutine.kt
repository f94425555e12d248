/*
 * Calls loadConfig on the AuthService returned by the activity's settings store.
 */
package app.startup

import app.auth.AuthService
import com.selvidor.app.MainActivity

suspend fun LoadConfigCoroutine(activity: MainActivity) {
    val authRepo = MainActivity.getSettingsStore(activity) as AuthService
    authRepo.loadConfig()
}
