// Stand-in for kotlinx.coroutines.flow.MutableStateFlow under an invented package (app.flow): a view
// that hands every member on to a real MutableStateFlow.
@file:OptIn(kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi::class)

package app.flow

interface MutableStateFlow<T> : kotlinx.coroutines.flow.MutableStateFlow<T>

/** [real] seen as an app.flow.MutableStateFlow; both share one value. */
fun <T> MutableStateFlow(real: kotlinx.coroutines.flow.MutableStateFlow<T>): MutableStateFlow<T> =
    object : MutableStateFlow<T>, kotlinx.coroutines.flow.MutableStateFlow<T> by real {}
