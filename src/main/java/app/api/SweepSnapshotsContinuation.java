package app.api;

public final class SweepSnapshotsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.DocumentSyncRepository owner;

    public SweepSnapshotsContinuation(app.api.DocumentSyncRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // Setting label's sign bit marks a resume of deleteTeacherExams; COROUTINE_SUSPENDED passes
        // back as is, any other outcome is boxed in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.deleteTeacherExams(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
