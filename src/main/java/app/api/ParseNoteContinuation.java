/*
 * Resume frame for PlanRemoteSource.postEvent; invokeSuspend records the resumed value and hands
 * this same object back to postEvent.
 */
package app.api;

public final class ParseNoteContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.PlanRemoteSource owner;

    public ParseNoteContinuation(app.api.PlanRemoteSource $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // Setting the sign bit flags a resume; postEvent's outcome is boxed in kotlin.Result
        // unless it is COROUTINE_SUSPENDED.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.postEvent(null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
