// Stand-in for kotlin.collections.CollectionsKt.chunked under an invented name.
package collections;

import java.util.List;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static <T> List<List<T>> chunked(Iterable<? extends T> items, int size) {
        return kotlin.collections.CollectionsKt.chunked(items, size);
    }
}
