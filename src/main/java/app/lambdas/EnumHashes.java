package app.lambdas;

/**
 * Hash steps for the int codes that some value classes keep in place of enums (0 = none), and the
 * code lists the screens' lookup tables are sized from.
 */
public final class EnumHashes {
    private EnumHashes() {}

    /** A code's hash: the code itself, 0 for none. */
    public static int hashOf(int code) { return code; }

    public static int hashEnum(int code) { return code; }

    public static int hashKind(int code) { return code; }

    public static int hashStatus(int code) { return code; }

    public static int ordinalHash(int code) { return code; }

    /** The 0-based ordinal of a 1-based code. */
    public static int ordinal(int code) { return code - 1; }

    public static int ordinal(Enum<?> value) { return value.ordinal(); }

    /** The codes 1..count. */
    public static int[] values(int count) {
        int[] codes = new int[count];
        for (int i = 0; i < count; i++) codes[i] = i + 1;
        return codes;
    }
}
