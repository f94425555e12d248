// Stand-in for kotlinx.coroutines.CoroutineScope under a readable name in the minified package e7.
// A scope made by kotlinx becomes one through of(x).
package e7;

import kotlin.coroutines.CoroutineContext;

public interface CoroutineScope extends w {

    /** The scope itself when it is already an e7.CoroutineScope, else a view with the same context. */
    static CoroutineScope of(Object scope) {
        if (scope == null || scope instanceof CoroutineScope) return (CoroutineScope) scope;
        kotlinx.coroutines.CoroutineScope real = (kotlinx.coroutines.CoroutineScope) scope;
        return new CoroutineScope() {
            @Override
            public CoroutineContext getCoroutineContext() { return real.getCoroutineContext(); }
        };
    }
}
