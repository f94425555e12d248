// Stand-in for Compose UI's Color as the decompiled Java sees it (minified r0.q_2): the boxed
// colour (field a, the packed value), its Companion constants and the value-class helpers.
package r0;

import androidx.compose.ui.graphics.ColorKt;

public final class q_2 {
    /** Black, White, Transparent, Unspecified (packed). */
    public static final long b = 0xFF000000L << 32;
    public static final long c = 0xFFFFFFFFL << 32;
    public static final long f = 0L;
    public static final long g = 16L;
    /** The stability marker the Compose compiler writes. */
    public static final int h = 0;

    public final long a;

    public q_2(long value) {
        this.a = value;
    }

    private static int argb(long color) {
        return (int) (color >>> 32);
    }

    /** copy(alpha). */
    public static long b(long color, float alpha) {
        if (color == g) {
            return color;
        }
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        int rgb = argb(color) & 0xFFFFFF;
        return ((long) ((a << 24) | rgb) & 0xFFFFFFFFL) << 32;
    }

    /** colorSpace */
    public static s0.d_2 f(long color) {
        return (s0.d_2) androidx.compose.ui.graphics.colorspace.ColorSpaces.INSTANCE.getSrgb();
    }

    /** red, green, blue, alpha. */
    public static float h(long color) { return ((argb(color) >>> 16) & 0xFF) / 255f; }
    public static float g(long color) { return ((argb(color) >>> 8) & 0xFF) / 255f; }
    public static float e(long color) { return (argb(color) & 0xFF) / 255f; }
    public static float d(long color) { return ((argb(color) >>> 24) & 0xFF) / 255f; }

    /** toString */
    public static String i(long color) {
        if (color == g) {
            return "Color.Unspecified";
        }
        return "Color(" + h(color) + ", " + g(color) + ", " + e(color) + ", " + d(color) + ", sRGB IEC61966-2.1)";
    }

    /** equals-impl0 */
    public static boolean c(long a, long b) {
        return a == b;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q_2 && ((q_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return i(a);
    }
}
