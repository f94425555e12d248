/*
 * Coroutine body that downloads docId through AnnotationViewModel.downloadToFile, passing a name
 * derived from the view model's viewerId, and returns that call's result. create copies the
 * captured view model and id for each completion, and invoke runs the copy immediately.
 */
package app.annotation;

import com.selvidor.app.feature.planner.PlannerComponents;

import e7.CoroutineScope;

import l6.Unit;

import o6.Continuation;

import q6.SuspendLambda;

import v6.Function2;

public final class ViewerFileAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnnotationViewModel repository;

    public final String docId;

    public ViewerFileAction(AnnotationViewModel repository, String docId, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.docId = docId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ViewerFileAction(this.repository, this.docId, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlannerComponents.unwrapFailure(result);
        AnnotationViewModel annotationViewModel = this.repository;
        String str = this.docId;
        // viewerId is read when the body runs, not when the action is built; a viewerId of 3 gives
        // "viewer-3.pdf".
        return AnnotationViewModel.downloadToFile(annotationViewModel, str, "viewer-" + annotationViewModel.viewerId + ".pdf");
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ViewerFileAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
