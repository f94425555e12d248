package app.callbacks

import app.startup.ClearPreferencesCoroutine
import com.selvidor.app.MainActivity
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow collectors sharing one class; [kind] selects the body. Kind 2 (MainActivity): on sign-out,
 * wipe the app's local data.
 */
class StateCollector(val kind: Int, val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            2 -> coroutineScope { ClearPreferencesCoroutine(owner as MainActivity) }
            else -> throw IllegalArgumentException("StateCollector kind $kind")
        }
    }
}
