// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented package (suspend): the
// real class does the work.
package suspend;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) { super(arity, completion); }

    @Override
    public abstract Object invokeSuspend(Object result);
}
