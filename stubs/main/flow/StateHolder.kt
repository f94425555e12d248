// Stand-in for kotlinx.coroutines.flow.StateFlow under an invented name (flow.StateHolder).
package flow

interface StateHolder : kotlinx.coroutines.flow.StateFlow<Any?>
