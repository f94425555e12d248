/*
 * Resume frame for ExamRemoteRepository.processDocument; result stores the resumed value, and
 * invokeSuspend calls processDocument again with this object.
 */
package app.api;

public final class ProcessDocumentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.ExamRemoteRepository owner;

    public ProcessDocumentContinuation(app.api.ExamRemoteRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // processDocument sees the sign bit as a resume; COROUTINE_SUSPENDED comes back unchanged,
        // and other outcomes are boxed in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.processDocument(this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
