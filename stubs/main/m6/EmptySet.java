// Stand-in for kotlin.collections.EmptySet under a readable name in the minified package m6:
// INSTANCE is the real empty set.
package m6;

import java.util.Set;

public final class EmptySet {
    private EmptySet() {}

    @SuppressWarnings("rawtypes")
    public static final Set INSTANCE = kotlin.collections.SetsKt.emptySet();
}
