// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under an invented package (suspending): the real
// class does the work.
package suspending;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {

    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) { super(completion); }

    @Override
    public abstract Object invokeSuspend(Object result);
}
