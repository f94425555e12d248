// Stand-in for kotlin.coroutines.Continuation under its minified name (o6.d_2). It extends the real
// interface, so an o6.d_2 goes wherever a Continuation does. A continuation made by Kotlin or
// kotlinx is not an o6.d_2: code that receives one as Object turns it into one with of(x), not a
// cast.
package o6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public interface d_2 extends Continuation<Object> {

    /** The continuation itself when it is already an o6.d_2, else a view that hands on to it. */
    @SuppressWarnings("unchecked")
    static d_2 of(Object continuation) {
        if (continuation == null || continuation instanceof d_2) return (d_2) continuation;
        Continuation<Object> real = (Continuation<Object>) continuation;
        return new d_2() {
            @Override
            public CoroutineContext getContext() { return real.getContext(); }

            @Override
            public void resumeWith(Object result) { real.resumeWith(result); }
        };
    }
}
