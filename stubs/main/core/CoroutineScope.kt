// Stand-in for kotlinx.coroutines.CoroutineScope under an invented name (core.CoroutineScope); of(x)
// gives a view of a real scope as one.
package core

interface CoroutineScope : kotlinx.coroutines.CoroutineScope {
    companion object {
        @JvmStatic
        fun of(scope: kotlinx.coroutines.CoroutineScope): CoroutineScope =
            scope as? CoroutineScope ?: object : CoroutineScope, kotlinx.coroutines.CoroutineScope by scope {}
    }
}
