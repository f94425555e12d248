// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under an invented package (suspending): the
// real class does the work.
package suspending;

public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) { super(arity, completion); }

    @Override
    public abstract Object invokeSuspend(Object result);
}
