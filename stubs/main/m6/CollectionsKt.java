// Stand-in for kotlin.collections.CollectionsKt under a readable name in the minified package m6.
package m6;

import java.util.Set;

public final class CollectionsKt {
    private CollectionsKt() {}

    public static <T> Set<T> toSet(Iterable<? extends T> items) { return kotlin.collections.CollectionsKt.toSet(items); }
}
