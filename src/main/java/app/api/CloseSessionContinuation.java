/*
 * Resume frame for PlanRepositoryImpl.refreshPlans; result stores the resumed value, and
 * invokeSuspend calls refreshPlans again with this object.
 */
package app.api;

public final class CloseSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.PlanRepositoryImpl owner;

    public CloseSessionContinuation(app.api.PlanRepositoryImpl $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // refreshPlans reads the sign bit as a resume; COROUTINE_SUSPENDED goes straight back, and
        // a finished value is wrapped in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.refreshPlans(this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
