// Stand-in for kotlin.collections.EmptySet under an invented name (collections.TemplateKind.EMPTY).
package collections;

import java.util.Set;

public final class TemplateKind {
    private TemplateKind() {}

    @SuppressWarnings("rawtypes")
    public static final Set EMPTY = kotlin.collections.SetsKt.emptySet();
}
