/*
 * Resume frame for ApiHttpClient.sendWithDnsFallback; invokeSuspend records the resumed value,
 * sets label's sign bit to mark a resume, and re-enters that method with this object.
 */
package app.api;

import java.net.UnknownHostException;

import org.json.JSONObject;

public final class FetchPlanContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    /**
     * These typed slots, strings, a JSONObject, an UnknownHostException, a flag and two ints, are
     * never read by invokeSuspend itself; they are left to the method that receives this frame.
     */
    public java.lang.Object savedValue;
    public java.lang.String savedMethod;
    public java.lang.String savedPath;
    public JSONObject savedJson;
    public java.lang.String savedBody;
    public UnknownHostException savedHostFailure;
    public boolean savedFlag;
    public int savedAttempt;
    public int savedMaxAttempts;
    public java.lang.Object result;
    public final app.api.ApiHttpClient owner;

    public FetchPlanContinuation(app.api.ApiHttpClient $receiver, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.owner = $receiver;
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        // Nothing is boxed here; whatever sendWithDnsFallback returns, COROUTINE_SUSPENDED
        // included, goes back to the caller as is.
        return this.owner.sendWithDnsFallback(null, null, null, false, 0, null, this);
    }
}
