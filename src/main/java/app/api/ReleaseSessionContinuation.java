/*
 * Holds the resume state for PlanRepositoryImpl.fetchPlanById, re-entering it from invokeSuspend
 * with this continuation each time the frame is resumed.
 */
package app.api;

public final class ReleaseSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.PlanRepositoryImpl owner;

    public ReleaseSessionContinuation(app.api.PlanRepositoryImpl $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // The sign bit marks a resume; fetchPlanById's outcome is wrapped in kotlin.Result unless
        // it is COROUTINE_SUSPENDED, which returns directly.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.fetchPlanById(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
