// Stand-in for Compose UI's Color under an invented name (graphics.ColorOps), as the decompiled
// Java sees it: the boxed colour (its packed value), its Companion constants (Black as baseColor,
// White as onAccent, Transparent) and the value-class helpers over packed values (equals-impl0,
// toString-impl, copy(alpha)); stableFlags/hashSeed are the stability marker the Compose compiler
// writes.
package graphics;

public final class ColorOps {
    public static final long baseColor = r0.q_2.b;
    public static final long onAccent = r0.q_2.c;
    public static final long TRANSPARENT = r0.q_2.f;
    public static final int stableFlags = 0;
    public static final int hashSeed = 0;

    public final long value;

    public ColorOps(long value) {
        this.value = value;
    }

    public static boolean areEqual(long a, long b) { return a == b; }
    public static boolean equalsColor(long a, long b) { return a == b; }
    public static boolean sameColor(long a, long b) { return a == b; }

    public static String asString(long color) { return r0.q_2.i(color); }
    public static String colorToString(long color) { return r0.q_2.i(color); }

    /** copy(alpha). */
    public static long withAlpha(long color, float alpha) { return r0.q_2.b(color, alpha); }

    @Override
    public boolean equals(Object other) {
        return other instanceof ColorOps && ((ColorOps) other).value == value;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(value);
    }

    @Override
    public String toString() {
        return r0.q_2.i(value);
    }
}
