// Stand-in for Compose UI's Dp companion statics under an invented package (app.range): equality
// of two dp values (NaN equal to NaN, as Dp.equals) and their text ("12.0.dp", "Dp.Unspecified");
// an instance is a boxed dp value (the minified x1.d_2), with its value.
package app.range;

public final class Dp extends x1.d_2 {
    public final float value;

    public Dp(float value) {
        super(value);
        this.value = value;
    }

    public static boolean equalsDp(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    /** Dp equality as decompiled (Dp.equals-impl0). */
    public static boolean areEqual(float a, float b) {
        return equalsDp(a, b);
    }

    public static String dpToString(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
