/*
 * Continuation for GenerationViewModel.fetchStatus that holds only the result, the label and the
 * owner. On resumption it re-enters fetchStatus with itself.
 */
package app.diagram;

import kotlin.Result;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GenerationViewModel this$0;

    public RetryContinuation(GenerationViewModel owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the resumed call that it is continuing, not starting.
        this.label |= Integer.MIN_VALUE;
        Object retryResult = this.this$0.fetchStatus(null, this);
        // The suspension marker must pass through unwrapped so the caller keeps waiting; a
        // finished value is boxed in kotlin.Result before it is returned.
        if (retryResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return retryResult;
        }
        return new Result(retryResult);
    }
}
