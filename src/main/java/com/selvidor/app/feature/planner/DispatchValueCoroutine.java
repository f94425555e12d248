/*
 * Coroutine body that forwards a string from an observed state to a callback and then resets the
 * session view model's error state to null. The value is read when the coroutine runs, and create
 * passes the same state, callback and view model to every new instance, so one run delivers at
 * most one value.
 */
package com.selvidor.app.feature.planner;

import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DispatchValueCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 onValue;
    public final State valueState;
    public final SessionPlannerViewModel viewModel;

    public DispatchValueCoroutine(State valueState, Function1 onValue, SessionPlannerViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.valueState = valueState;
        this.onValue = onValue;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DispatchValueCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DispatchValueCoroutine(this.valueState, this.onValue, this.viewModel, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlannerComponents.unwrapFailure(obj);
        String value = (String) this.valueState.getValue();
        // A null value means there is nothing to deliver: the callback is skipped and the error
        // state keeps what it held.
        if (value != null) {
            this.onValue.invoke(value);
            this.viewModel.errorState.setValue(null);
        }
        return Unit.INSTANCE;
    }
}
