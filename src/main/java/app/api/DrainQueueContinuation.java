/*
 * Resume frame for TaskApiClient.fetchSettings; label tracks the suspension point, and result
 * holds the value passed to invokeSuspend.
 */
package app.api;

public final class DrainQueueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.TaskApiClient owner;

    public DrainQueueContinuation(app.api.TaskApiClient $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // Marking the sign bit lets fetchSettings recognise a resume; only the suspended marker
        // escapes unboxed, the rest becomes a kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.fetchSettings(this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
