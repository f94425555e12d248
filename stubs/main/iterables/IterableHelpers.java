// Stand-in for kotlin.collections helpers (toCollection(ArrayList), collectionSizeOrDefault) under
// invented names.
package iterables;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Copies iterables into ArrayLists; sizes non-collections as 10.
 */
public final class IterableHelpers {
    private IterableHelpers() {}

    public static <T> ArrayList<T> toArrayList(Iterable<? extends T> items) {
        ArrayList<T> out = new ArrayList<>();
        for (T item : items) out.add(item);
        return out;
    }

    public static int sizeOf(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
