/*
 * Coroutine body that passes docId and suffix to AnnotationViewModel.downloadToFile and returns
 * that call's result as its own. create copies the captured view model, id and suffix into a new
 * instance for each completion, and invoke runs that copy immediately.
 */
package app.annotation;

import com.selvidor.app.feature.planner.PlannerComponents;

import e7.CoroutineScope;

import l6.Unit;

import o6.Continuation;

import q6.SuspendLambda;

import v6.Function2;

public final class LoadDocumentAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnnotationViewModel repository;

    public final String docId;

    public final String suffix;

    public LoadDocumentAction(AnnotationViewModel repository, String docId, String suffix, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.docId = docId;
        this.suffix = suffix;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadDocumentAction(this.repository, this.docId, this.suffix, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlannerComponents.unwrapFailure(result);
        AnnotationViewModel annotationViewModel = this.repository;
        String str = this.docId;
        // The suffix is passed through unchanged, whereas ViewerFileAction builds its own name
        // from viewerId.
        return AnnotationViewModel.downloadToFile(annotationViewModel, str, this.suffix);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadDocumentAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
