/*
 * Holds the saved state of a suspended shareQuizImage call (a context, two ints, the resume result
 * and a label), and on resume re-enters PlannerComponents.shareQuizImage with itself as the
 * continuation.
 */
package app.quiz;

import android.content.Context;

import com.selvidor.app.feature.planner.PlannerComponents;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GenerateQuizContinuation extends ContinuationImpl
{
	public Context L$0;

	public int I$0;

	public int I$1;

	public Object result;

	public int label;

	protected GenerateQuizContinuation()
	{
		super(null);
	}

	@Override
	public final Object invokeSuspend(Object p0)
	{
		result = p0;
		label |= Integer.MIN_VALUE;
		return PlannerComponents.shareQuizImage((Context) null, 0, 0, (String) null, this);
	}
}
