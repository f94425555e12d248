// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (ctor(arity, completion)) under an
// invented name: the real class does the work.
package suspending;

public abstract class SuspendBlock extends kotlin.coroutines.jvm.internal.SuspendLambda {

    public SuspendBlock(int arity, kotlin.coroutines.Continuation<Object> completion) { super(arity, completion); }

    @Override
    public abstract Object invokeSuspend(Object result);
}
