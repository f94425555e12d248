// Stand-in for kotlin.coroutines.jvm.internal.ContinuationImpl under its minified name (q6.c_2):
// the real class does the work; i(result) is invokeSuspend.
package q6;

public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements o6.d_2 {

    public c_2(kotlin.coroutines.Continuation<Object> completion) { super(completion); }

    /** invokeSuspend(result). */
    public abstract Object i(Object result);

    @Override
    protected Object invokeSuspend(Object result) { return i(result); }
}
