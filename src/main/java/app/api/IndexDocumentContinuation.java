/*
 * Resume frame for ExamRemoteRepository.indexDocument, with label and result carrying its step and
 * resumed value between suspensions.
 */
package app.api;

public final class IndexDocumentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.ExamRemoteRepository owner;

    public IndexDocumentContinuation(app.api.ExamRemoteRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // Setting the sign bit tells indexDocument this is a resume; the outcome is boxed in
        // kotlin.Result unless it is still COROUTINE_SUSPENDED.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.indexDocument(this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
