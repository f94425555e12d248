// Stand-in for java.util.Arrays.toString(byte[]) under an invented, misleading name
// (util.LocaleManager.describeBytes).
package util;

public final class LocaleManager {
    private LocaleManager() {}

    public static String describeBytes(byte[] bytes) { return java.util.Arrays.toString(bytes); }
}
