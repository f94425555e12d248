/*
 * Suspension frame for AnnotationViewModel.measurePage, holding a saved view model (L$0), an int
 * (I$0), the resume label and the last result.
 */
package app.annotation;

import o6.Continuation;

import q6.ContinuationImpl;

public final class LoadViewerContinuation extends ContinuationImpl {
    public AnnotationViewModel L$0;

    public int I$0;

    public int label;

    public Object result;

    public final AnnotationViewModel repository;

    public LoadViewerContinuation(AnnotationViewModel repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        // After the label's sign bit is set, measurePage is re-entered with null, 0 and this
        // frame.
        return AnnotationViewModel.measurePage(this.repository, null, 0, this);
    }
}
