/*
 * Holds the resume state for StudyApi.updateTask, re-entering that method with this object each
 * time the frame is resumed.
 */
package app.api;

public final class DeletePlanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.StudyApi owner;

    public DeletePlanContinuation(app.api.StudyApi $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // The sign bit signals a resume; COROUTINE_SUSPENDED comes back bare, and any completed
        // outcome of updateTask is wrapped in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.updateTask(null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
