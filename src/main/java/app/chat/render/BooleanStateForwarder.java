/*
 * Coroutine body that reads the Boolean held in a ComposeState and hands it to a callback Block.
 * InputField remembers one of these and passes it to ChangedFlagsKt.observeEffect, rebuilding it
 * when the callback or the state object changes.
 */
package app.chat.render;

import com.selvidor.app.feature.planner.PlannerComponents;

import o6.Continuation;

import core.CoroutineScope;

import functions.Block;
import functions.Function2;

import lang.Unit;

import app.planner.content.ComposeState;

import suspend.SuspendLambda;

public final class BooleanStateForwarder extends SuspendLambda implements Function2 {

    public final Block callback;

    public final ComposeState stateValue;

    public BooleanStateForwarder(Block callback, ComposeState stateValue, Continuation completion) {
        super(2, completion);
        this.callback = callback;
        this.stateValue = stateValue;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored, so each new instance reuses the same callback and state.
        return new BooleanStateForwarder(callback, stateValue, completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object result = $result;
        PlannerComponents.unwrapFailure(result);
        float fieldHeight = InputField.fieldHeight;
        // The state is read when the body runs, not when the lambda is built, so the callback gets
        // the value current at that moment.
        Boolean focused = ((Boolean) stateValue.getValue()).booleanValue();
        callback.invoke(focused);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BooleanStateForwarder forwarder = (BooleanStateForwarder) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // Runs the body directly with Unit and returns Unit; the body has no suspension point, so
        // it finishes within this call.
        forwarder.invokeSuspend(unit);
        return unit;
    }
}
