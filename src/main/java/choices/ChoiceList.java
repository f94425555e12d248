package choices;

import java.util.ArrayList;
import java.util.Collection;

/**
 * The list an agent pulse's new skills are built in.
 */
public final class ChoiceList<E> extends ArrayList<E> {
    public ChoiceList() { super(); }

    public ChoiceList(Collection<? extends E> items) { super(items); }
}
