package app.startup

import androidx.navigation.compose.z_2
import app.auth.AuthService
import com.selvidor.app.MainActivity
import com.selvidor.app.feature.planner.PlannerUtils
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.CollectStoreCoroutine(activity: MainActivity) {
    val store = MainActivity.getSettingsStore(activity) as AuthService
    val flow = store.sessionFlow
    // Suspends until the adapted flow completes or the coroutine is cancelled. Each value goes to
    // SessionFlowCollector.
    PlannerUtils.adaptFlow(z_2(flow, 2)).collect(SessionFlowCollector)
}
