package app.api;

public final class SyncStateContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.DocumentSyncRepository owner;

    public SyncStateContinuation(app.api.DocumentSyncRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // With the sign bit set, loadDocumentUrl sees this call as a resume of the same
        // continuation; completed values are wrapped in kotlin.Result for the caller.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.loadDocumentUrl(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
