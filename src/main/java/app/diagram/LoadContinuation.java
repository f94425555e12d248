/*
 * Continuation for GenerationViewModel.awaitDiagram. It keeps the owning view model plus slots for
 * a view model, a string and two ints. On resumption it records the result, marks the label and
 * calls awaitDiagram again with itself.
 */
package app.diagram;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public GenerationViewModel L$0;
    public String L$1;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final GenerationViewModel this$0;

    public LoadContinuation(GenerationViewModel owner, Continuation continuation) {
        super(continuation);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit tells the resumed call that it is continuing, not starting.
        this.label |= Integer.MIN_VALUE;
        // Whatever awaitDiagram returns, including a suspension marker, passes straight back to
        // the caller.
        Object loadResult = this.this$0.awaitDiagram(null, this);
        return loadResult;
    }
}
