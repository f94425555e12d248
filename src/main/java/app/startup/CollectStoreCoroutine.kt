package app.startup

import app.auth.AuthService
import app.auth.Authenticated
import com.selvidor.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

suspend fun CoroutineScope.CollectStoreCoroutine(activity: MainActivity) {
    val store = MainActivity.getSettingsStore(activity) as AuthService
    val flow = store.sessionFlow
    // Suspends until the adapted flow completes or the coroutine is cancelled. Each value goes to
    // SessionFlowCollector.
    flow.map { it is Authenticated }.distinctUntilChanged().collect(SessionFlowCollector)
}
