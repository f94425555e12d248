// Stand-in for kotlin.collections.ArraysKt under a minified name (m6.n_2): l1 = joinToString(
// separator = "", transform), p1 = toSet().
package m6;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

public final class n_2 {
    private n_2() {}

    public static String l1(byte[] bytes, Function1<? super Byte, ? extends CharSequence> transform) {
        StringBuilder out = new StringBuilder();
        // A null transform throws NullPointerException here, unlike Kotlin's joinToString, which
        // appends each element's own text.
        for (byte b : bytes) out.append(transform.invoke(b));
        return out.toString();
    }

    public static <T> String l1(T[] items, Function1<? super T, ? extends CharSequence> transform) {
        StringBuilder out = new StringBuilder();
        for (T item : items) out.append(transform.invoke(item));
        return out.toString();
    }

    public static <T> Set<T> p1(T[] items) { return ArraysKt.toSet(items); }
}
