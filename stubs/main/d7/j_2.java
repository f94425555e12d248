// Stand-in for kotlin.text's number parsing (StringsKt, minified d7.j_2): toDoubleOrNull and
// toIntOrNull.
package d7;

import kotlin.text.StringsKt;

public final class j_2 {
    private j_2() {}

    public static Double m2(String s) { return StringsKt.toDoubleOrNull(s); }

    public static Integer n2(String s) { return StringsKt.toIntOrNull(s); }
}
