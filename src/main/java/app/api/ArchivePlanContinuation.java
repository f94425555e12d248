/*
 * Holds the resume state for StudyApi.requestTask: result keeps the value this frame was resumed
 * with, and invokeSuspend calls requestTask again with this object.
 */
package app.api;

public final class ArchivePlanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.StudyApi owner;

    public ArchivePlanContinuation(app.api.StudyApi $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // With the sign bit set, requestTask sees a resume; a suspended marker passes back
        // unchanged, everything else is wrapped in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.requestTask(null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
