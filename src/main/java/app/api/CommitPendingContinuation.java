package app.api;

public final class CommitPendingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.DocumentSyncRepository owner;

    public CommitPendingContinuation(app.api.DocumentSyncRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // loadProfile resumes from this continuation once the sign bit marks a resume; unless it
        // suspends again, its outcome returns boxed in kotlin.Result.
        java.lang.Object outcome = this.owner.loadProfile(this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
