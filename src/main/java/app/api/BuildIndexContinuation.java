/*
 * Resume frame for ApiRepository.sendText; invokeSuspend saves the resumed value, then re-enters
 * sendText with this object as its continuation.
 */
package app.api;

public final class BuildIndexContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.ApiRepository owner;

    public BuildIndexContinuation(app.api.ApiRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // The sign bit tells sendText this is a resume; COROUTINE_SUSPENDED escapes unwrapped, and
        // any completed value becomes a kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.sendText(null, null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
