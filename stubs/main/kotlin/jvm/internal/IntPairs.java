// Stand-in for Compose's packInts (two ints in one long) under an invented name (kotlin.jvm.internal.IntPairs).
package kotlin.jvm.internal;

public final class IntPairs {
    private IntPairs() {
    }

    /** val1 in the high 32 bits, val2 in the low 32 bits. */
    public static long pack(int val1, int val2) {
        return ((long) val1 << 32) | (val2 & 0xFFFFFFFFL);
    }
}
