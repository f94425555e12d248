/*
 * Coroutine body that clears a captured store when a review outcome was given at construction. The
 * outcome is a fixed value, not a state, and create hands it unchanged to every fresh instance, so
 * every run of one lambda reaches the same decision.
 */
package com.selvidor.app.feature.planner;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.planner.model.ReviewOutcome;
import app.chat.render.CoroutineScopeHolder;

public final class ClearOutcomeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ReviewOutcome $outcome;
    public final CoroutineScopeHolder $store;

    public ClearOutcomeAction(ReviewOutcome outcome, CoroutineScopeHolder store, Continuation continuation) {
        super(2, continuation);
        this.$outcome = outcome;
        this.$store = store;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearOutcomeAction) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearOutcomeAction(this.$outcome, this.$store, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlannerComponents.unwrapFailure(obj);
        // A null outcome leaves the store's contents as they were.
        if (this.$outcome != null) {
            this.$store.clear();
        }
        return Unit.INSTANCE;
    }
}
