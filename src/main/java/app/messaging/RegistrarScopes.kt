package app.messaging

import app.flow.MutableStateFlow
import app.flow.ReadOnlyStateFlow
import kotlin.jvm.internal.i_2

/**
 * Shared state flow, initially `null`, together with a read-only view of it.
 */
internal object RegistrarScopes {
    val mutableState: MutableStateFlow<Any?> = i_2.t(null)
    val readOnlyState = ReadOnlyStateFlow<Any?>(mutableState)
}
