package app.api;

public final class UpdateSnapshotContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.DocumentSyncRepository owner;

    public UpdateSnapshotContinuation(app.api.DocumentSyncRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // Marking label's sign bit flags this call to fetchExamDetail as a resume; the returned
        // value is boxed in kotlin.Result unless suspension is still pending.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.fetchExamDetail(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
