// Stand-in for kotlinx.coroutines.Deferred under an invented package (coroutines); DeferredView
// hands every member on to a real Deferred.
package coroutines

interface Deferred : kotlinx.coroutines.Deferred<Any?>

class DeferredView(private val real: kotlinx.coroutines.Deferred<Any?>) : Deferred, kotlinx.coroutines.Deferred<Any?> by real
