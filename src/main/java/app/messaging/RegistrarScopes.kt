package app.messaging

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Shared state flow, initially `null`, together with a read-only view of it.
 */
internal object RegistrarScopes {
    val mutableState: MutableStateFlow<Any?> = MutableStateFlow(null)
    val readOnlyState = mutableState.asStateFlow()

    /** The route a tapped notification asks to open, until the navigation host has opened it. */
    val pendingRoute: MutableStateFlow<Any?> get() = mutableState
}
