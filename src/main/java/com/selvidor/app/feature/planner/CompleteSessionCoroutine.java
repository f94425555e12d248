/*
 * Coroutine body that finishes plan creation once an observed state holds a PlanCreated. It resets
 * the completing flag, clears the store, passes the new plan's id to the completion callback and
 * resets the view model's last error. create hands all five captured references unchanged to each
 * fresh instance, and while the state is still null a run changes nothing.
 */
package com.selvidor.app.feature.planner;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.planner.model.PlanCreated;
import app.chat.render.CoroutineScopeHolder;

public final class CompleteSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $completingState;
    public final Function1 $onComplete;
    public final PlannerViewModel $this_with;
    public final CoroutineScopeHolder $store;
    public final State $stateValue;

    public CompleteSessionCoroutine(State stateValue, CoroutineScopeHolder store, Function1 onComplete, PlannerViewModel plannerViewModel, MutableState completingState, Continuation continuation) {
        super(2, continuation);
        this.$stateValue = stateValue;
        this.$store = store;
        this.$onComplete = onComplete;
        this.$this_with = plannerViewModel;
        this.$completingState = completingState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((CompleteSessionCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CompleteSessionCoroutine(this.$stateValue, this.$store, this.$onComplete, this.$this_with, this.$completingState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlannerComponents.unwrapFailure(obj);
        PlanCreated planCreated = (PlanCreated) this.$stateValue.getValue();
        // The completing flag goes false and the store is cleared before the callback runs, so
        // anything the callback reads already shows the finished state; the error is reset last.
        if (planCreated != null) {
            this.$completingState.setValue(Boolean.FALSE);
            this.$store.clear();
            this.$onComplete.invoke(planCreated.planId);
            // lastError is cleared only on this success path, so when no plan has been created an
            // earlier error stays set.
            this.$this_with.lastError.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
