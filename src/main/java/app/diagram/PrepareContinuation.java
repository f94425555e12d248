/*
 * Continuation for GenerationViewModel.pollJob. It holds the owner plus slots for a view model, a
 * string and three ints. On resumption it stores the result, marks the label and re-enters pollJob
 * with itself.
 */
package app.diagram;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrepareContinuation extends ContinuationImpl {
    public GenerationViewModel L$0;
    public String L$1;
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int label;
    public final GenerationViewModel this$0;

    public PrepareContinuation(GenerationViewModel owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the resumed call that it is continuing, not starting.
        this.label |= Integer.MIN_VALUE;
        // pollJob is static, so the owner is passed explicitly, together with a null second
        // argument and this continuation.
        Object pollResult = GenerationViewModel.pollJob(this.this$0, null, this);
        return pollResult;
    }
}
