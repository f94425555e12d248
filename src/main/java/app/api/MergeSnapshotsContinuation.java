/*
 * Resume frame for DocumentSyncRepository.createExam; invokeSuspend stores the resumed value and
 * re-enters createExam, with this object passed last among its eight arguments.
 */
package app.api;

public final class MergeSnapshotsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.DocumentSyncRepository owner;

    public MergeSnapshotsContinuation(app.api.DocumentSyncRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // The sign bit marks a resume of createExam; COROUTINE_SUSPENDED passes through, and any
        // finished outcome is boxed in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.createExam(null, null, 0, null, 0, null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
