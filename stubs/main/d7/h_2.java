// Stand-in for kotlin.collections' collectionSizeOrDefault(10) under a minified name (d7.h_2):
// callers size a new ArrayList with it.
package d7;

import java.util.Collection;

public final class h_2 {
    private h_2() {}

    public static int k2(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
