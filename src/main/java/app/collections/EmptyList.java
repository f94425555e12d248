/*
 * An empty list shared through INSTANCE: its size is zero, and every read by index throws.
 */
package app.collections;

import java.util.AbstractList;
import java.util.RandomAccess;

/**
 * The shared empty list.
 */
public final class EmptyList extends AbstractList<Object> implements RandomAccess, java.io.Serializable {
    public static final EmptyList INSTANCE = new EmptyList();

    /**
     * Private, so INSTANCE is the only instance made here.
     */
    private EmptyList() {}

    @Override
    public Object get(int index) { throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + "."); }

    @Override
    public int size() { return 0; }
}
