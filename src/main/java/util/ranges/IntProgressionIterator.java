/*
 * Read-only iterator yielding first, first + step and so on up to last inclusive. It stops on
 * equality with last, never by overshooting it.
 */
package util.ranges;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class IntProgressionIterator implements Iterator, KMappedMarker
{
	public int nextValue;

	public final int last;

	public final int step;

	public boolean hasNextValue;

	public IntProgressionIterator(int first, int last, int step)
	{
		this.step = step;
		this.last = last;
		boolean z = true;
		// A positive step with first > last is empty, and so is a zero or negative step with first
		// < last. An empty iterator parks nextValue at last with hasNextValue false.
		if (step > 0 ? first > last : first < last)
		{
			z = false;
		}
		this.hasNextValue = z;
		if (!z)
		{
			first = last;
		}
		this.nextValue = first;
	}

	@Override
	public final boolean hasNext()
	{
		return hasNextValue;
	}

	public final Object nextObject()
	{
		return Integer.valueOf(nextInt());
	}

	public final int nextInt()
	{
		int i2 = nextValue;
		// Assumes last is reachable from first in whole steps: with 1, 7 and step 3, the values 1,
		// 4 and 7 come out, and the next call throws. Returning last without adding step avoids
		// overflow when last is Integer.MAX_VALUE.
		if (i2 == last)
		{
			if (!hasNextValue)
			{
				throw new NoSuchElementException();
			}
			hasNextValue = false;
		}
		else
		{
			nextValue = i2 + step;
		}
		return i2;
	}

	@Override
	public final void remove()
	{
		throwUnsupported();
		throw null;
	}

	public final void throwUnsupported()
	{
		throw new UnsupportedOperationException(
				"Operation is not supported for read-only collection");
	}

	@Override
	public final Object next()
	{
		return nextObject();
	}
}
