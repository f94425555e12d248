package util.ranges;

import java.util.Iterator;

/**
 * Ints from first to last by step. last is moved back to the final value the steps reach, so the
 * iterator always ends on it; IntRange is the step-1 case.
 */
public class IntProgression implements Iterable<Integer>
{
	public final int first;

	public final int last;

	public final int step;

	public IntProgression(int first, int last, int step)
	{
		if (step == 0)
		{
			throw new IllegalArgumentException("Step must be non-zero.");
		}
		this.first = first;
		if (step > 0)
		{
			this.last = first >= last ? last : (int) (last - Math.floorMod((long) last - first, (long) step));
		}
		else
		{
			this.last = first <= last ? last : (int) (last + Math.floorMod((long) first - last, -(long) step));
		}
		this.step = step;
	}

	public boolean isEmpty()
	{
		return step > 0 ? first > last : first < last;
	}

	@Override
	@SuppressWarnings("unchecked")
	public Iterator<Integer> iterator()
	{
		return new IntProgressionIterator(first, last, step);
	}
}
