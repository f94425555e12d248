// Stand-in for kotlin.collections.CollectionsKt.removeAll(list, predicate) under an invented name.
package collections;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ListHelpers {
    private ListHelpers() {}

    public static <T> boolean removeAll(List<T> items, Function1<? super T, Boolean> predicate) {
        return kotlin.collections.CollectionsKt.removeAll(items, predicate);
    }
}
