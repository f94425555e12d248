/*
 * Coroutine body that keeps an integer Compose state from going above a bound captured at
 * construction: when the state's value is higher than that index it is lowered to it, otherwise
 * nothing changes. invoke asks create for a fresh copy holding the same index and state but the
 * new continuation, then runs that copy once.
 */
package com.selvidor.app.feature.planner;

import androidx.compose.runtime.MutableState;
import app.planner.compose.ChangedFlagsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClampIndexCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int $index;
    public final MutableState $indexState;

    public ClampIndexCoroutine(int index, MutableState indexState, Continuation continuation) {
        super(2, continuation);
        this.$index = index;
        this.$indexState = indexState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ClampIndexCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClampIndexCoroutine(this.$index, this.$indexState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlannerComponents.unwrapFailure(obj);
        // Example: bound 3 with the state at 5 sets it to 3, while a state of 2 or 3 is left
        // alone, since only values strictly greater than the bound are lowered.
        if (ChangedFlagsKt.readIntState(this.$indexState) > this.$index) {
            this.$indexState.setValue(this.$index);
        }
        return Unit.INSTANCE;
    }
}
