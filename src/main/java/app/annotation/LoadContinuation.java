/*
 * Suspension frame for PdfPageRenderer.renderPage, keeping the saved locals (L$1, I$0, I$1), the
 * resume label and the last result between suspensions.
 */
package app.annotation;

import o6.Continuation;

import q6.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public PdfPageRenderer L$1;

    public int I$0;

    public int I$1;

    public int label;
    public Object result;

    public final PdfPageRenderer owner;

    public LoadContinuation(PdfPageRenderer owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks the label as a resumption before renderPage is re-entered with this
        // frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.renderPage(0, 0, this);
    }
}
