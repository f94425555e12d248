// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented package (suspending): the
// real class does the work. Decompiled subclasses name the step `resume` and build their copy through
// `create(Object, o6.Continuation)`; the real machinery's invokeSuspend and create hand on to those,
// with the coroutine's scope seen as a coroutines.CoroutineScope.
package suspending;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements o6.Continuation {

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) { super(arity, completion); }

    /** One step of the body (the decompiled name of invokeSuspend). */
    public Object resume(Object result) { throw new UnsupportedOperationException("resume"); }

    @Override
    public Object invokeSuspend(Object result) { return resume(result); }

    /** A fresh copy of the lambda for [value] (the receiver) and [completion]. */
    public o6.Continuation create(Object value, o6.Continuation completion) { throw new UnsupportedOperationException("create"); }

    @Override
    @SuppressWarnings("unchecked")
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (Object) create(coroutines.CoroutineScope.of(value), o6.Continuation.of(completion));
    }
}
