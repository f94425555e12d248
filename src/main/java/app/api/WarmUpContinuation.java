/*
 * A suspend lambda of one argument that does no work: its body only rethrows a failed resume value
 * and then returns Unit.
 */
package app.api;

import com.selvidor.app.feature.planner.ResultUtils;

public final class WarmUpContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function1<kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {

    public WarmUpContinuation(kotlin.coroutines.Continuation continuation) {
        super(1, continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        ResultUtils.throwOnFailure($result);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final java.lang.Object invoke(kotlin.coroutines.Continuation<? super kotlin.Unit> p1) {
        WarmUpContinuation warmUp = new WarmUpContinuation(p1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invoke builds a fresh instance on the caller's continuation, runs its body directly,
        // discards what the body returns, and returns Unit itself.
        warmUp.invokeSuspend(unit);
        return unit;
    }
}
