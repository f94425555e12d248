/*
 * Resume frame for PlanRemoteSource.fetchSessionQuiz; result carries the resumed value, and
 * invokeSuspend re-enters fetchSessionQuiz with this object.
 */
package app.api;

public final class FetchSessionContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.PlanRemoteSource owner;

    public FetchSessionContinuation(app.api.PlanRemoteSource $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // fetchSessionQuiz treats the set sign bit as a resume; COROUTINE_SUSPENDED passes
        // through, and any other value is boxed in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.fetchSessionQuiz(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
