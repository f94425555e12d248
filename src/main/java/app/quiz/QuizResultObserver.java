/*
 * Runs as a single-pass coroutine body that never suspends. It reads the current value of a
 * ComposeState once and fires the captured ResultEffect only if that value's phase is RESULT. A
 * caller that wants the effect on every phase change has to launch it again each time.
 */
package app.quiz;

import app.effect.ResultEffect;
import app.planner.content.ComposeState;

import com.selvidor.app.feature.planner.PlannerComponents;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Triggers {@code onResult} when the observed quiz state is in the result phase.
 */
public final class QuizResultObserver extends SuspendLambda implements Function2<Object, Object, Object>
{
	public final ResultEffect onResult;

	public final ComposeState state;

	public QuizResultObserver(ResultEffect onResult, ComposeState state, Continuation continuation)
	{
		super(2, continuation);
		this.onResult = onResult;
		this.state = state;
	}

	@Override
	public final Continuation create(Object p0, Continuation continuation)
	{
		// Each launch gets a new instance bound to the given continuation, carrying over the same
		// onResult and state references.
		return new QuizResultObserver(onResult, state, continuation);
	}

	@Override
	public final Object invokeSuspend(Object p0)
	{
		PlannerComponents.throwOnFailure(p0);
		// The cast assumes the state holds a QuizUiState; any other value throws
		// ClassCastException here.
		if (((QuizUiState) state.getValue()).phase == QuizPhase.RESULT)
		{
			onResult.trigger();
		}
		return Unit.INSTANCE;
	}

	@Override
	public final Object invoke(Object p0, Object p1)
	{
		// Builds a fresh instance, runs its body straight away with Unit and returns Unit.
		QuizResultObserver observer = (QuizResultObserver) create((CoroutineScope) p0, (Continuation) p1);
		Unit unit = Unit.INSTANCE;
		observer.invokeSuspend(unit);
		return unit;
	}
}
