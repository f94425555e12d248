/*
 * Closed float interval that counts as empty when start <= endInclusive is false. All empty ranges
 * compare equal and share hash -1, so equals and hashCode stay consistent.
 */
package util.ranges;

public final class FloatClosedRange
{
	public final float start;

	public final float endInclusive;

	public FloatClosedRange(float f, float f2)
	{
		start = f;
		endInclusive = f2;
	}

	@Override
	public final boolean equals(Object object)
	{
		if (!(object instanceof FloatClosedRange))
		{
			return false;
		}
		FloatClosedRange floatClosedRange = (FloatClosedRange) object;
		// Because emptiness is tested as !(start <= endInclusive), a NaN bound also makes a range
		// empty.
		float start = this.start;
		float endInclusive = this.endInclusive;
		// Two empty ranges are equal whatever their bounds.
		if (!(start <= endInclusive) && !(floatClosedRange.start <= floatClosedRange.endInclusive))
		{
			return true;
		}
		return start == floatClosedRange.start && endInclusive == floatClosedRange.endInclusive;
	}

	@Override
	public final int hashCode()
	{
		float start = this.start;
		float endInclusive = this.endInclusive;
		return !(start <= endInclusive) ? -1
				: (Float.hashCode(start) * 31) + Float.hashCode(endInclusive);
	}

	@Override
	public final String toString()
	{
		return this.start + ".." + this.endInclusive;
	}

	public static boolean lessThanOrEqual(Comparable comparable, Comparable comparable2)
	{
		// Both arguments must be Number instances or a ClassCastException is thrown; for example,
		// 1.5 and 2 give true.
		return ((Number) comparable).floatValue() <= ((Number) comparable2).floatValue();
	}

	/**
	 * Each call boxes a new Float.
	 */
	public final Comparable getEndInclusive()
	{
		return Float.valueOf(endInclusive);
	}

	public final Comparable getStart()
	{
		return Float.valueOf(start);
	}
}
