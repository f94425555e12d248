// Stand-in for kotlinx.coroutines.CoroutineScope under its minified name (e7.w). A scope made by
// kotlinx is not an e7.w: code that receives one as Object turns it into one with of(x).
package e7;

import kotlin.coroutines.CoroutineContext;

public interface w extends kotlinx.coroutines.CoroutineScope {

    /** The scope itself when it is already an e7.w, else a view with the same context. */
    static w of(Object scope) {
        if (scope == null || scope instanceof w) return (w) scope;
        kotlinx.coroutines.CoroutineScope real = (kotlinx.coroutines.CoroutineScope) scope;
        return new w() {
            @Override
            public CoroutineContext getCoroutineContext() { return real.getCoroutineContext(); }
        };
    }
}
