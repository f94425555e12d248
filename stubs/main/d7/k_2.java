// Stand-in for kotlin.text.StringsKt under its minified, R8-merged name (d7.k_2): each member hands
// on to the real kotlin.text function named beside it.
package d7;

import java.util.Arrays;
import java.util.List;

import kotlin.text.StringsKt;

public final class k_2 {
    private k_2() {}

    /** trim(). */
    public static CharSequence R2(CharSequence s) { return StringsKt.trim(s); }

    /** isBlank(). */
    public static boolean z2(CharSequence s) { return StringsKt.isBlank(s); }

    /** replace(old, new), case-sensitive. */
    public static String H2(String s, String oldValue, String newValue) {
        return StringsKt.replace(s, oldValue, newValue, false);
    }

    /** indexOf(string, startIndex, ignoreCase); mask bit 2 = startIndex not given, bit 4 = ignoreCase not given. */
    public static int x2(CharSequence s, String other, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(s, other, startIndex, ignoreCase);
    }

    /** indexOf(char, startIndex, ignoreCase), with the same default mask. */
    public static int w2(CharSequence s, char c, int startIndex, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) startIndex = 0;
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.indexOf(s, c, startIndex, ignoreCase);
    }

    /** removePrefix(prefix): the prefix comes first. */
    public static String E2(CharSequence prefix, String s) { return StringsKt.removePrefix(s, prefix); }

    /** removeSuffix(suffix): the suffix comes first. */
    public static String F2(CharSequence suffix, String s) { return StringsKt.removeSuffix(s, suffix); }

    /** endsWith(suffix, ignoreCase). */
    public static boolean r2(CharSequence s, CharSequence suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    /** contains(other, ignoreCase). */
    public static boolean p2(CharSequence s, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(s, other, ignoreCase);
    }

    /** contains(char). */
    public static boolean q2(CharSequence s, char c) { return StringsKt.contains(s, c, false); }

    /** substringAfterLast(delimiter, missingDelimiterValue). */
    public static String P2(String s, char delimiter, String missing) {
        return StringsKt.substringAfterLast(s, delimiter, missing);
    }

    /** substringBefore(delimiter): the whole string when the delimiter is absent. */
    public static String Q2(String s, char delimiter) { return StringsKt.substringBefore(s, delimiter, s); }

    /** split(delimiters). */
    public static List<String> K2(CharSequence s, String[] delimiters) {
        return StringsKt.split(s, Arrays.copyOf(delimiters, delimiters.length), false, 0);
    }

    /** split(chars). */
    public static List<String> L2(CharSequence s, char[] delimiters) {
        return StringsKt.split(s, delimiters, false, 0);
    }

    /** startsWith(prefix). */
    public static boolean M2(String s, String prefix) { return StringsKt.startsWith(s, prefix, false); }
}
