package app.api;

public final class ReloadDocumentContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.DocumentSyncRepository owner;

    public ReloadDocumentContinuation(app.api.DocumentSyncRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // Sign bit on label marks a resume of deleteTeacherExam; only COROUTINE_SUSPENDED escapes
        // unwrapped, every completed outcome becomes a kotlin.Result for the caller.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.deleteTeacherExam(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
