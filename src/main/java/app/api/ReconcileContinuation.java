package app.api;

public final class ReconcileContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.DocumentSyncRepository owner;

    public ReconcileContinuation(app.api.DocumentSyncRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // The sign bit on label marks this call to createExamFromQuestions as a resume;
        // COROUTINE_SUSPENDED passes through, other outcomes are boxed in kotlin.Result.
        java.lang.Object outcome = this.owner.createExamFromQuestions(null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
