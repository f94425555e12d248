/*
 * Keeps the resume state of PlanRemoteSource.fetchPlanTiers, calling it again from invokeSuspend
 * with this same continuation object.
 */
package app.api;

public final class FindNoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.PlanRemoteSource owner;

    public FindNoteContinuation(app.api.PlanRemoteSource $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // The sign bit marks a resume; apart from a suspended marker, the outcome of
        // fetchPlanTiers is wrapped in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.fetchPlanTiers(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
