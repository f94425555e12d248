/*
 * Resume frame for ApiRepository.sendList; invokeSuspend records the resumed value and re-enters
 * sendList with this object.
 */
package app.api;

public final class ReadIndexContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.ApiRepository owner;

    public ReadIndexContinuation(app.api.ApiRepository $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // sendList reads the sign bit as a resume; COROUTINE_SUSPENDED passes through, and
        // completed outcomes are boxed in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.sendList(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
