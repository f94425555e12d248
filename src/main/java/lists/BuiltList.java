package lists;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list a diagram note's sections are built in.
 */
public final class BuiltList<E> extends ArrayList<E> {
    public BuiltList() { super(); }

    public BuiltList(Collection<? extends E> items) { super(items); }
}
