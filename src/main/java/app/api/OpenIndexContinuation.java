/*
 * Resume frame for ApiRepository.runCatchingSuspend; label and result carry its suspension step
 * and resumed value between calls.
 */
package app.api;

public final class OpenIndexContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.ApiRepository owner;

    public OpenIndexContinuation(app.api.ApiRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // runCatchingSuspend reads the sign bit as a resume; a suspended marker returns bare, and
        // everything else is wrapped in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.runCatchingSuspend(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
