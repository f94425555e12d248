// Stand-in for kotlin.text.StringsKt take/drop under a minified name (d7.l_2).
package d7;

import kotlin.text.StringsKt;

public final class l_2 {
    private l_2() {}

    /** take(n). */
    public static String V2(int n, String s) { return StringsKt.take(s, n); }

    /** drop(n). */
    public static String T2(int n, String s) { return StringsKt.drop(s, n); }
}
