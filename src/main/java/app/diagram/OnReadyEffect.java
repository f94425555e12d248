/*
 * Coroutine body that fires a ready callback once the observed generation state is READY. It
 * captures a callback holder and a state holder. create copies those captures into a fresh
 * instance, and invoke builds that instance and runs its body with Unit. The body reads the
 * current state through ComposeScreensKt.currentUiState, calls onReady only when the phase is
 * READY, and returns Unit without suspending.
 */
package app.diagram;

import app.api.ComposeScreensKt;

import app.chat.render.CoroutineScopeHolder;

import app.planner.content.ComposeState;

import com.selvidor.app.feature.planner.IntrinsicsJvm;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class OnReadyEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScopeHolder $callback;
    public final ComposeState $stateHolder;

    public OnReadyEffect(CoroutineScopeHolder callback, ComposeState stateHolder, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$stateHolder = stateHolder;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // value is ignored; only the captured callback and state holder carry over to the new
        // instance.
        return new OnReadyEffect(this.$callback, this.$stateHolder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is cast to CoroutineScope only to satisfy create; the body never reads it.
        return ((OnReadyEffect)this.create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsJvm.unwrapIfExecutable(result);
        // Notify the callback only once generation has finished successfully.
        if (ComposeScreensKt.currentUiState(this.$stateHolder).phase == GenerationPhase.READY) {
            this.$callback.onReady();
        }

        return Unit.INSTANCE;
    }
}
