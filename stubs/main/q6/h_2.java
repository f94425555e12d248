// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda under its minified name (q6.h_2): the
// real class does the work; d(value, completion) is create, i(result) is invokeSuspend.
package q6;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public abstract class h_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements o6.d_2 {

    public h_2(int arity, Continuation<Object> completion) { super(arity, completion); }

    /** create(value, completion); subclasses that are created with no argument leave it as is. */
    public o6.d_2 d(Object value, o6.d_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /** invokeSuspend(result). */
    public abstract Object i(Object result);

    @Override
    protected Object invokeSuspend(Object result) { return i(result); }

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation<?>) d(value, o6.d_2.of(completion));
    }
}
