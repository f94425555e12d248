/*
 * Resume frame for PlanRemoteSource.submitAnswer; invokeSuspend stores the value it was resumed
 * with and re-enters submitAnswer, handing over this same object as the continuation.
 */
package app.api;

public final class ApplyEditContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.PlanRemoteSource owner;

    public ApplyEditContinuation(app.api.PlanRemoteSource $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // The sign bit marks the call as a resume; a COROUTINE_SUSPENDED outcome returns as is,
        // while any finished value is boxed in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.submitAnswer(null, 0, null, null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
