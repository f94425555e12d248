// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented package (suspend): the
// real class does the work. create may be written under the decompiled continuation spelling.
package suspend;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements o6.Continuation {

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) { super(arity, completion); }

    @Override
    public abstract Object invokeSuspend(Object result);

    /** create under the decompiled continuation spelling; the real create hands on to it. */
    public o6.Continuation create(Object value, o6.Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation) create(value, o6.Continuation.of(completion));
    }
}
