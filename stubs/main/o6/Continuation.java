// Stand-in for kotlin.coroutines.Continuation under a readable name in the minified package o6. It
// extends the real interface; a continuation made by Kotlin or kotlinx becomes one through of(x).
package o6;

import kotlin.coroutines.CoroutineContext;

public interface Continuation extends d_2 {

    /** The continuation itself when it is already an o6.Continuation, else a view that hands on to it. */
    @SuppressWarnings("unchecked")
    static Continuation of(Object continuation) {
        if (continuation == null || continuation instanceof Continuation) return (Continuation) continuation;
        kotlin.coroutines.Continuation<Object> real = (kotlin.coroutines.Continuation<Object>) continuation;
        return new Continuation() {
            @Override
            public CoroutineContext getContext() { return real.getContext(); }

            @Override
            public void resumeWith(Object result) { real.resumeWith(result); }
        };
    }
}
