/*
 * Coroutine body that picks the coach mark, if any, for the reader ribbons and writes it into
 * ribbonMark. It skips everything when the view model's remoteSource is null, reads already-seen
 * keys from the "coach_marks" preferences, and chooses the first candidate not yet seen. The
 * static PlannerComposables.initialized flag is set once a non-null mark is published, and after
 * that later runs publish null.
 */
package app.annotation;

import android.content.Context;

import app.planner.content.MutableState;

import com.selvidor.app.feature.planner.PlannerComponents;
import com.selvidor.app.feature.planner.PlannerComposables;

import e7.CoroutineScope;

import l6.Unit;

import m6.CollectionsKt;
import m6.EmptySet;

import o6.Continuation;

import q6.SuspendLambda;

import v6.Function2;

import y5.CoachMarkId;

import java.util.Set;

public final class CoachMarkAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnnotationViewModel repository;
    public final Context context;
    public final MutableState ribbonMark;

    public CoachMarkAction(AnnotationViewModel repository, Context context, MutableState ribbonMark, Continuation completion) {
        super(2, completion);
        this.repository = repository;
        this.context = context;
        this.ribbonMark = ribbonMark;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new CoachMarkAction(this.repository, this.context, this.ribbonMark, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        PlannerComponents.unwrapFailure(result);
        if (this.repository.remoteSource == null) {
            return Unit.INSTANCE;
        }
        MutableState state = this.ribbonMark;
        // Once a coach mark has been shown, the class-wide flag keeps it from being offered again.
        Set ids = PlannerComponents.singletonSet(CoachMarkId.READER_RIBBONS);
        Context ctx = this.context;
        PlannerComposables.checkNotNullParameter(ctx, "context");
        Set seen = EmptySet.INSTANCE;
        // These are private preferences; a missing "seen" entry yields the empty default set.
        Set<String> stored = ctx.getSharedPreferences("coach_marks", 0).getStringSet("seen", seen);
        // The stored set is copied into a new set, and a null result falls back to the empty set.
        Set storedSet = stored != null ? CollectionsKt.toSet((Iterable) stored) : null;
        if (storedSet == null) {
            storedSet = seen;
        }
        Set storedIds = storedSet;
        CoachMarkId firstUnseen = null;
        if (!PlannerComposables.initialized) {
            // Enum declaration order decides priority; with only READER_RIBBONS requested, the
            // result is READER_RIBBONS when its key is unseen, otherwise null.
            for (CoachMarkId c : CoachMarkId.values()) {
                if (ids.contains(c) && !storedIds.contains(c.key)) {
                    firstUnseen = c;
                    break;
                }
            }
        }
        // Null is written too, which clears any mark shown before.
        state.setValue(firstUnseen);
        if (this.ribbonMark.getValue() != null) {
            PlannerComposables.initialized = true;
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds a fresh instance for the given completion and runs its body immediately with Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((CoachMarkAction) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }
}
