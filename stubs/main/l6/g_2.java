// Stand-in for kotlin.Result (the boxed form) under its minified name (l6.g_2): m = the outcome,
// either a value or a failure; a(outcome) = exceptionOrNull.
package l6;

import java.io.Serializable;

public final class g_2 implements Serializable {
    public final Object m;

    public g_2(Object outcome) { this.m = outcome; }

    /** exceptionOrNull(): the failure's exception (ours or the real Result's), else null. */
    public static Throwable a(Object outcome) {
        if (outcome instanceof f_2) return ((f_2) outcome).exception;
        if (outcome instanceof kotlin.Result.Failure) return ((kotlin.Result.Failure) outcome).exception;
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof g_2 && java.util.Objects.equals(m, ((g_2) other).m);
    }

    @Override
    public int hashCode() { return m == null ? 0 : m.hashCode(); }

    @Override
    public String toString() {
        return m instanceof f_2 || m instanceof kotlin.Result.Failure ? m.toString() : "Success(" + m + ")";
    }
}
