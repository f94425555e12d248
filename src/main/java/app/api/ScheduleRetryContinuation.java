/*
 * Resume frame for DocumentSyncRepository.loadSubscription, with a savedRepository slot that
 * invokeSuspend itself never touches.
 */
package app.api;

public final class ScheduleRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public app.api.DocumentSyncRepository savedRepository;
    public java.lang.Object result;
    public int label;
    public final app.api.DocumentSyncRepository owner;

    public ScheduleRetryContinuation(app.api.DocumentSyncRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // No kotlin.Result box: loadSubscription's outcome, COROUTINE_SUSPENDED included, is
        // returned exactly as it comes back.
        return this.owner.loadSubscription(this);
    }
}
