/*
 * Resume frame for TaskApiClient.updateTask, in which label and result carry the suspension step
 * and resumed value between calls to updateTask.
 */
package app.api;

public final class BootstrapContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.TaskApiClient owner;

    public BootstrapContinuation(app.api.TaskApiClient $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // Flagging label's sign bit makes updateTask treat this as a resume; unless it suspends
        // again, its outcome is returned boxed in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.updateTask(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
