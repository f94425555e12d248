// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under a readable name in the
// minified package q6: the real class does the work.
package q6;

public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements o6.Continuation {

    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) { super(completion); }

    @Override
    public abstract Object invokeSuspend(Object result);
}
