// Stand-in for kotlin.collections.builders.ListBuilder (buildList) under its minified name (n6.a_2).
package n6;

import java.util.ArrayList;

public final class a_2<E> extends ArrayList<E> {
    public a_2() { super(); }
}
