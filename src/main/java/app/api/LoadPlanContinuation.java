/*
 * Resume frame for ExamRemoteRepository.uploadPdf; result keeps the resumed value, and
 * invokeSuspend calls uploadPdf again with this continuation.
 */
package app.api;

public final class LoadPlanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.ExamRemoteRepository owner;

    public LoadPlanContinuation(app.api.ExamRemoteRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // With the sign bit set, uploadPdf treats the call as a resume; only COROUTINE_SUSPENDED
        // returns unboxed, other outcomes become a kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.uploadPdf(null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
