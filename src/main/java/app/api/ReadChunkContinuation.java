/*
 * Resume frame for TaskApiClient.removeTask, with label and result carrying the step and resumed
 * value across suspensions.
 */
package app.api;

public final class ReadChunkContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.TaskApiClient owner;

    public ReadChunkContinuation(app.api.TaskApiClient $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // Setting the sign bit lets removeTask recognise a resume; only COROUTINE_SUSPENDED
        // returns unboxed, and the rest is wrapped in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.removeTask(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
