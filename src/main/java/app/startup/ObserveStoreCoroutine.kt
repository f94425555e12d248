/*
 * Collects the AuthService session flow, after z_2 with argument 3, into a StateCollector built
 * from 2 and the activity, keeping repeated values.
 */
package app.startup

import androidx.navigation.compose.z_2
import app.auth.AuthService
import app.callbacks.StateCollector
import com.selvidor.app.MainActivity
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.ObserveStoreCoroutine(activity: MainActivity) {
    val store = MainActivity.getSettingsStore(activity) as AuthService
    val flow = store.sessionFlow
    z_2(flow, 3).collect(StateCollector(2, activity))
}
