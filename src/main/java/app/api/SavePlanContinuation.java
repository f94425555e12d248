/*
 * Resume frame for StudyApi.setFlag; invokeSuspend records the resumed value and re-enters setFlag
 * with this object.
 */
package app.api;

public final class SavePlanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public java.lang.Object result;
    public final app.api.StudyApi owner;

    public SavePlanContinuation(app.api.StudyApi $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        // Setting the sign bit flags a resume; setFlag's finished outcome is boxed in
        // kotlin.Result, while COROUTINE_SUSPENDED passes back unchanged.
        this.label |= Integer.MIN_VALUE;
        java.lang.Object outcome = this.owner.setFlag(null, false, this);
        if (outcome == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED) return outcome;
        return new kotlin.Result(outcome);
    }
}
