// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under a readable name in the minified
// package q6: the real class does the work; create takes and gives the o6 spelling.
package q6;

import kotlin.Unit;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements o6.Continuation {

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) { super(arity, completion); }

    /** create(value, completion) in the o6 spelling. */
    public o6.Continuation create(Object value, o6.Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public abstract Object invokeSuspend(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation<?>) create(value, o6.Continuation.of(completion));
    }
}
