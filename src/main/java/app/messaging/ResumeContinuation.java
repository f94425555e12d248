/*
 * Suspension frame for FcmRegistrar.fetchToken: it stores the value delivered on resume and a
 * label, then re-enters fetchToken with itself so the method continues from its saved state.
 */
package app.messaging;

import continuations.ContinuationImpl;
import o6.Continuation;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public final FcmRegistrar owner;
    public int resumeLabel;

    public ResumeContinuation(FcmRegistrar fcmRegistrar, Continuation continuation) {
        super(continuation);
        this.owner = fcmRegistrar;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state machine as resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.fetchToken(this);
    }
}
