package app.collections;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list a question's options are built in.
 */
public final class ChoiceList<E> extends ArrayList<E> {
    public ChoiceList() { super(); }

    public ChoiceList(Collection<? extends E> items) { super(items); }
}
