/*
 * Resume frame for PlanRepositoryImpl.fetchSettings, carrying label and result between suspensions
 * and re-entering fetchSettings from invokeSuspend.
 */
package app.api;

public final class CloseStoreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.PlanRepositoryImpl owner;

    public CloseStoreContinuation(app.api.PlanRepositoryImpl $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // The sign bit marks a resume of fetchSettings; apart from COROUTINE_SUSPENDED, its
        // outcome reaches the caller boxed in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.fetchSettings(this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
