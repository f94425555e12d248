/*
 * Coroutine body that copies a PlanShape's dayCount into an integer Compose state, but only while
 * a boolean flag state is false. create passes the same source, flag and target to each new
 * instance, so each run reads the flag and dayCount as they stand at that moment. When the flag is
 * true the target keeps its current value.
 */
package com.selvidor.app.feature.planner;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SyncIntegerCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $flagState;
    public final MutableState $integerState;
    public final PlanShape $source;

    public SyncIntegerCoroutine(PlanShape source, MutableState flagState, MutableState integerState, Continuation continuation) {
        super(2, continuation);
        this.$source = source;
        this.$flagState = flagState;
        this.$integerState = integerState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SyncIntegerCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SyncIntegerCoroutine(this.$source, this.$flagState, this.$integerState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        PlannerComponents.unwrapFailure(obj);
        // The flag is cast to Boolean and unboxed, so the flag state has to hold a non-null
        // Boolean.
        if (!((Boolean) this.$flagState.getValue()).booleanValue()) {
            Integer dayCount = this.$source.dayCount;
            // dayCount is an Integer and is written as-is, so a null dayCount sets the target
            // state to null.
            this.$integerState.setValue(dayCount);
        }
        return Unit.INSTANCE;
    }
}
