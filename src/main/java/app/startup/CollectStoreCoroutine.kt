/*
 * Collects the AuthService session flow, after z_2 with argument 2, into SessionFlowCollector,
 * dropping each value equal to the one before it.
 */
package app.startup

import app.auth.AuthService
import androidx.navigation.compose.z_2
import com.selvidor.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun CoroutineScope.CollectStoreCoroutine(activity: MainActivity) {
    val store = MainActivity.getSettingsStore(activity) as AuthService
    val flow = store.sessionFlow
    z_2(flow, 2).distinctUntilChanged().collect(SessionFlowCollector)
}
