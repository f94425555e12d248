// Stand-in for kotlin.collections.ArraysKt.toList under an invented name.
package collections;

import java.util.List;

public final class ListUtils {
    private ListUtils() {}

    public static <T> List<T> toList(T[] items) { return kotlin.collections.ArraysKt.toList(items); }
}
