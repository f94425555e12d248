/*
 * Coroutine body with two parameters, a scope and a continuation, that holds an observer and a
 * boolean compose state. create makes a fresh runner sharing both references, and invoke builds
 * one and runs its body at once, returning Unit without suspending.
 */
package com.selvidor.app.feature.planner;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import core.Unit;
import coroutines.SuspendLambda;
import functions.Clock;
import functions.Function2;
import app.planner.content.ComposeState;

// Invokes the callback once when the observed flag is true.
public final class EffectRunner extends SuspendLambda implements Function2 {
    public final Clock observer;
    public final ComposeState registryState;

    public EffectRunner(Clock lambda1, ComposeState lambda2, Continuation $completion) {
        super(2, $completion);
        this.observer = lambda1;
        this.registryState = lambda2;
    }

    @Override
    public final Continuation create(Object $result, Continuation $completion) {
        return new EffectRunner(this.observer, this.registryState, $completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        PlannerComponents.unwrapFailure($result);
        // The state's value is cast to Boolean, so it must hold a non-null Boolean or the cast or
        // unboxing throws.
        if ((Boolean) registryState.getValue()) {
            this.observer.invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        EffectRunner runner = (EffectRunner) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        runner.invokeSuspend(unit);
        return unit;
    }
}
