/*
 * Suspension frame for FcmRegistrar.registerWithRetry. Besides the resumed value and label, it
 * carries a CallWrapper, a JSON payload and a counter across suspensions. invokeSuspend re-enters
 * registerWithRetry with this frame as the continuation.
 */
package app.messaging;

import continuations.ContinuationImpl;
import o6.Continuation;

import org.json.JSONObject;

public final class StartContinuation extends ContinuationImpl {
    public CallWrapper wrapper;
    public JSONObject payload;
    public int count;
    public Object result;
    public int resumeLabel;
    public final FcmRegistrar owner;

    public StartContinuation(FcmRegistrar fcmRegistrar, Continuation continuation) {
        super(continuation);
        this.owner = fcmRegistrar;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state machine as resumed
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.owner.registerWithRetry(false, null, null, this);
    }
}
