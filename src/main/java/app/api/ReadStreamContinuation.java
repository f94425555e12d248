/*
 * Resume frame for ApiRepository2.runSafely; result keeps the value this frame was resumed with
 * for runSafely to pick up.
 */
package app.api;

public final class ReadStreamContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.ApiRepository2 owner;

    public ReadStreamContinuation(app.api.ApiRepository2 $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // The sign bit flags a resume of runSafely; a suspended marker goes straight back, and
        // anything else becomes a kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.runSafely(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
