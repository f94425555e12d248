/*
 * Resume frame for ExamRemoteRepository.getExamResult; invokeSuspend records the resumed value and
 * re-enters getExamResult with this object.
 */
package app.api;

public final class IndexNextContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.ExamRemoteRepository owner;

    public IndexNextContinuation(app.api.ExamRemoteRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // The sign bit flags a resume of getExamResult; COROUTINE_SUSPENDED escapes unwrapped, and
        // every completed value is boxed in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.getExamResult(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
