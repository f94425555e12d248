/*
 * Resume frame for StudyApi.safeCall; invokeSuspend stores the resumed value and calls safeCall
 * again with this object.
 */
package app.api;

public final class ExportPlanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.StudyApi owner;

    public ExportPlanContinuation(app.api.StudyApi $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // The sign bit flags a resume; safeCall's outcome is boxed in kotlin.Result unless it is
        // COROUTINE_SUSPENDED, which is returned directly.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.safeCall(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
