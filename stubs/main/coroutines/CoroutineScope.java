// Stand-in for kotlinx.coroutines.CoroutineScope under an invented package (coroutines).
package coroutines;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {

    /** [value] itself when it is one already or not a scope, else a view of that kotlinx scope. */
    static Object of(Object value) {
        if (!(value instanceof kotlinx.coroutines.CoroutineScope) || value instanceof CoroutineScope) return value;
        kotlinx.coroutines.CoroutineScope real = (kotlinx.coroutines.CoroutineScope) value;
        return (CoroutineScope) real::getCoroutineContext;
    }
}
