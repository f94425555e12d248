// Stand-in for kotlin.collections' collectionSizeOrDefault(10) under an invented name.
package iterables;

import java.util.Collection;

public final class IterableUtils {
    private IterableUtils() {}

    public static int collectionSizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
