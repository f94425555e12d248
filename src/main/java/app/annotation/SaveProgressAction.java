/*
 * Coroutine body that records reading progress for docId in the "reader_progress" preferences. It
 * reads the current ViewerState from currentPhase and the page value from pagesFlow. It writes
 * only when the phase is READY, the value is positive and it exceeds what is stored, so this
 * action never lowers the saved number.
 */
package app.annotation;

import android.content.Context;
import android.content.SharedPreferences;

import app.planner.content.ComposeState;

import com.selvidor.app.feature.planner.PlannerComponents;
import com.selvidor.app.feature.planner.PlannerComposables;

import e7.CoroutineScope;

import app.navigation.AnnotationMapper;

import l6.Unit;

import o6.Continuation;

import q6.SuspendLambda;

import v6.Function2;

public final class SaveProgressAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context appContext;

    public final String docId;

    public final ComposeState currentPhase;

    public final ComposeState pagesFlow;

    public SaveProgressAction(Context appContext, String docId, ComposeState currentPhase, ComposeState pagesFlow, Continuation completion) {
        super(2, completion);
        this.appContext = appContext;
        this.docId = docId;
        this.currentPhase = currentPhase;
        this.pagesFlow = pagesFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SaveProgressAction(this.appContext, this.docId, this.currentPhase, this.pagesFlow, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlannerComponents.unwrapFailure(result);
        ViewerState ls = AnnotationMapper.readViewerState(this.currentPhase);
        if (ls.phase == ViewerPhase.READY) {
            // The value is cast to Number so any numeric state value works, and intValue truncates
            // it to an int.
            int pages = ((Number) this.pagesFlow.getValue()).intValue();
            Context ctx = this.appContext;
            PlannerComposables.checkNotNullParameter(ctx, "context");
            String docId = this.docId;
            PlannerComposables.checkNotNullParameter(docId, "docId");
            // Zero or negative values are skipped, so they neither overwrite nor create an entry.
            if (pages > 0) {
                SharedPreferences prefs = ctx.getSharedPreferences("reader_progress", 0);
                String key = "page:" + docId;
                // A missing key reads as 0. For example, with 5 stored, pages 3 writes nothing,
                // while pages 7 replaces it with 7.
                if (pages > prefs.getInt(key, 0)) {
                    // apply() queues the write asynchronously instead of blocking the coroutine.
                    prefs.edit().putInt(key, pages).apply();
                }
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SaveProgressAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
