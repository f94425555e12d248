// Stand-in for kotlin.SynchronizedLazyImpl (lazy { }) under its minified name (l6.i_2); the real
// lazy does the work.
package l6;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class i_2<T> implements Lazy<T> {
    private final Lazy<T> lazy;

    public i_2(Function0<? extends T> initializer) { this.lazy = LazyKt.lazy(initializer); }

    @Override
    public T getValue() { return lazy.getValue(); }

    @Override
    public boolean isInitialized() { return lazy.isInitialized(); }

    @Override
    public String toString() { return lazy.toString(); }
}
