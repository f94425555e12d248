/*
 * Holds the resume state of ExamRemoteRepository.uploadExamSession, calling it again from
 * invokeSuspend with this same object.
 */
package app.api;

public final class QueryIndexContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.ExamRemoteRepository owner;

    public QueryIndexContinuation(app.api.ExamRemoteRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // uploadExamSession treats the set sign bit as a resume; a suspended marker escapes bare,
        // and any finished value becomes a kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.uploadExamSession(null, null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
