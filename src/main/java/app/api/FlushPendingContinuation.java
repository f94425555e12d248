/*
 * Resume frame for TaskApiClient.fetchProfile; invokeSuspend saves the resumed value and hands
 * this object back to fetchProfile.
 */
package app.api;

public final class FlushPendingContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.TaskApiClient owner;

    public FlushPendingContinuation(app.api.TaskApiClient $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // fetchProfile reads the sign bit as a resume; COROUTINE_SUSPENDED returns bare, and a
        // finished result becomes a kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.fetchProfile(this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
