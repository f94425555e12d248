// Stand-in for kotlin.collections.CollectionsKt under a minified, R8-merged name (m6.q_2); each
// member hands on to the real function named beside it.
package m6;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class q_2 {
    private q_2() {}

    /**
     * joinToString$default(separator, prefix, postfix, transform): mask bit 0 = separator not
     * given, bit 1 prefix, bit 2 postfix, bits 3-4 limit/truncated (never given), bit 5 transform.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String B2(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix,
                            Function1 transform, int mask) {
        if ((mask & 1) != 0 || separator == null) separator = ", ";
        if ((mask & 2) != 0 || prefix == null) prefix = "";
        if ((mask & 4) != 0 || postfix == null) postfix = "";
        if ((mask & 32) != 0) transform = null;
        return CollectionsKt.joinToString(items, separator, prefix, postfix, -1, "...", transform);
    }

    /** lastOrNull(). */
    public static <T> T D2(List<? extends T> items) { return CollectionsKt.lastOrNull(items); }

    /** dropLast(1): the list without its last item. */
    public static <T> List<T> s2(List<? extends T> items) { return CollectionsKt.dropLast(items, 1); }

    /** plus(other). */
    public static <T> List<T> H2(Collection<? extends T> items, Iterable<? extends T> other) {
        return CollectionsKt.plus(items, other);
    }

    /** getOrNull(index). */
    public static <T> T x2(int index, List<? extends T> items) { return CollectionsKt.getOrNull(items, index); }

    /** sortedWith(comparator). */
    public static <T> List<T> L2(Comparator<? super T> comparator, Iterable<? extends T> items) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
