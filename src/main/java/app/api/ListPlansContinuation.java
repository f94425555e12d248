/*
 * Holds the resume state for TaskApiClient.fetchSession, re-entering it from invokeSuspend with
 * the value this frame was resumed with.
 */
package app.api;

public final class ListPlansContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.TaskApiClient owner;

    public ListPlansContinuation(app.api.TaskApiClient $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // fetchSession sees the sign bit as a resume; a suspended marker goes straight back,
        // anything else is wrapped in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.fetchSession(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
