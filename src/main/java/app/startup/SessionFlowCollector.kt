package app.startup

import com.selvidor.app.core.push.StudyMessagingService
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Receives whether someone is signed in (CollectStoreCoroutine) and keeps it for the navigation
 * host; null until the session has been looked at. On sign-in the push token is registered.
 */
object SessionFlowCollector : FlowCollector<Any?> {
    val signedIn = MutableStateFlow<Boolean?>(null)

    override suspend fun emit(value: Any?) {
        value as Boolean
        if (value && signedIn.value != true) StudyMessagingService.register(null)
        signedIn.value = value
    }
}
