/*
 * Coroutine body that clears a captured store once an observed state holds a DayCompletion, and
 * does nothing while that state is null. Each invoke gets a fresh copy from create with the same
 * store and state, so every launch checks the value current at that moment rather than one taken
 * when the lambda was built.
 */
package com.selvidor.app.feature.planner;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.planner.model.DayCompletion;
import app.chat.render.CoroutineScopeHolder;

public final class ClearOnNonNullCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScopeHolder $store;
    public final State $stateValue;

    public ClearOnNonNullCoroutine(CoroutineScopeHolder store, State stateValue, Continuation continuation) {
        super(2, continuation);
        this.$store = store;
        this.$stateValue = stateValue;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClearOnNonNullCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearOnNonNullCoroutine(this.$store, this.$stateValue, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlannerComponents.unwrapFailure(obj);
        // The state is read when the coroutine runs, so a value set after launch but before this
        // step is the one checked.
        if (((DayCompletion) this.$stateValue.getValue()) != null) {
            this.$store.clear();
        }
        return Unit.INSTANCE;
    }
}
