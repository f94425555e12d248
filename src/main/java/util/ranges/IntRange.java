/*
 * Closed int range with step 1 over IntProgression's first and last. It counts as empty when first
 * > last, and all empty ranges are equal and hash to -1.
 */
package util.ranges;

public final class IntRange extends IntProgression
{
	/**
	 * 1..0 serves as the shared empty instance.
	 */
	public static final IntRange EMPTY = new IntRange(1, 0);

	@Override
	public final boolean equals(Object o)
	{
		if (!(o instanceof IntRange))
		{
			return false;
		}
		if (isEmpty() && ((IntRange) o).isEmpty())
		{
			return true;
		}
		IntRange intRange = (IntRange) o;
		if (first != intRange.first)
		{
			return false;
		}
		if (last != intRange.last)
		{
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		return isEmpty() ? -1 : (first * 31) + last;
	}

	@Override
	public final String toString()
	{
		return this.first + ".." + this.last;
	}

	@Override
	public final boolean isEmpty()
	{
		return this.first > this.last;
	}

	public IntRange(int first, int last)
	{
		super(first, last, 1);
	}

	public final boolean contains(int i2)
	{
		// An empty range contains nothing, since no value can satisfy first <= i <= last when
		// first > last.
		return first <= i2 && i2 <= last;
	}
}
