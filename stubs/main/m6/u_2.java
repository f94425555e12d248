// Stand-in for kotlin.collections.EmptySet under a minified name (m6.u_2): m = the empty set.
package m6;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.Iterator;

public final class u_2 extends AbstractSet<Object> implements java.io.Serializable {
    public static final u_2 m = new u_2();

    private u_2() {}

    @Override
    public Iterator<Object> iterator() { return Collections.emptyIterator(); }

    @Override
    public int size() { return 0; }
}
