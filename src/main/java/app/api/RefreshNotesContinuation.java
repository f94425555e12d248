/*
 * Resume frame for StudyApi.fetchSummary; invokeSuspend stores the resumed value and hands this
 * same object back to fetchSummary.
 */
package app.api;

public final class RefreshNotesContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.StudyApi owner;

    public RefreshNotesContinuation(app.api.StudyApi $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // With the sign bit set, fetchSummary sees a resume; COROUTINE_SUSPENDED returns bare, and
        // every finished value is boxed in kotlin.Result.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.fetchSummary(null, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
