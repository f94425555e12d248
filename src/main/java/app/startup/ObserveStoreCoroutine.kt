package app.startup

import app.auth.AuthService
import app.auth.LoggedOut
import app.callbacks.StateCollector
import com.selvidor.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance

suspend fun CoroutineScope.ObserveStoreCoroutine(activity: MainActivity) {
    val store = MainActivity.getSettingsStore(activity) as AuthService
    val flow = store.sessionFlow
    // This reads the same session flow as CollectStoreCoroutine but passes 3. It suspends until
    // completion or cancellation.
    flow.filterIsInstance<LoggedOut>().collect(StateCollector(2, activity))
}
