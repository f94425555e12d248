/*
 * Turns color text into an ARGB int. Input is trimmed and lowercased, then looked up in a six-name
 * table or read as '#' plus hex digits, where the digit count picks the expansion. Null, unknown
 * or malformed input gives one default value. Names and 3- or 6-digit forms come out opaque; only
 * the 8-digit form carries its own alpha.
 */
package app.reader;

import app.collections.CollectionUtils;
import app.compose.ComposeUtils;
import kotlin.text.StringsKt;
import app.util.OptionItem;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.Locale;
import java.util.Map;

public abstract class ColorParser {
    /**
     * Keys are lowercase to match the lowercased lookup, and values are RGB without alpha.
     */
    public static final Map namedColors;

    static {
        Integer valueOf = (Integer) 16766464;
        Integer valueOf2 = (Integer) 58998;
        Integer valueOf3 = (Integer) 4244735;
        Integer valueOf4 = (Integer) 16728193;
        Integer valueOf5 = (Integer) 16748800;
        Integer valueOf6 = (Integer) 11766015;
        OptionItem[] objArr = new OptionItem[6];
        objArr[0] = new OptionItem("yellow", valueOf);
        objArr[1] = new OptionItem("green", valueOf2);
        objArr[2] = new OptionItem("blue", valueOf3);
        objArr[3] = new OptionItem("pink", valueOf4);
        objArr[4] = new OptionItem("orange", valueOf5);
        objArr[5] = new OptionItem("purple", valueOf6);
        namedColors = CollectionUtils.mapOf(objArr);
    }

    // Resolves a color name or a 3, 6 or 8 digit hex string ("#...") to an ARGB int; anything else gives the default color.
    public static int parseColor(String str) {
        Number number = null;
        String lowerCase;
        String obj4;
        if (str != null && (obj4 = StringsKt.trim(str).toString()) != null) {
            lowerCase = obj4.toLowerCase(Locale.ROOT);
            PlannerComposables.requireExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        } else {
            lowerCase = null;
        }
        // Null input becomes the empty string, which matches no name and has no '#', so it returns
        // the default.
        if (lowerCase == null) {
            lowerCase = "";
        }
        Integer num = (Integer) namedColors.get(lowerCase);
        if (num != null) {
            // Keeps 24 bits and sets alpha to 0xFF, so named colors are always opaque.
            return -16777216 | (num & 16777215);
        }
        if (lowerCase.startsWith("#")) {
            String obj5 = lowerCase.substring(1);
            PlannerComposables.requireExpressionValue(obj5, "this as java.lang.String).substring(startIndex)");
            int invalid = 0;
            int i = 0;
            while (true) {
                if (i < obj5.length()) {
                    // Input is already lowercased, so uppercase hex such as '#ABC' passes this
                    // check.
                    if (!StringsKt.contains("0123456789abcdef", obj5.charAt(i), false)) {
                        invalid = 1;
                        break;
                    }
                    i++;
                } else {
                    break;
                }
            }
            if (invalid == 0) {
                switch (obj5.length()) {
                    case 3:
                        int i4 = ComposeUtils.digitOf(obj5.charAt(0));
                        int i5 = ComposeUtils.digitOf(obj5.charAt(1));
                        int i6 = ComposeUtils.digitOf(obj5.charAt(2));
                        // Multiplying by 17 doubles each digit: '#abc' gives 10*17=170, 11*17=187
                        // and 12*17=204, that is 0xAABBCC, made opaque.
                        number = -16777216 | (((i4 * 17) << 16) | ((i5 * 17) << 8) | (i6 * 17)) & 16777215;
                        break;
                    case 6:
                        ComposeUtils.checkRadix(16);
                        number = -16777216 | (Integer.parseInt(obj5, 16) & 16777215);
                        break;
                    case 8:
                        ComposeUtils.checkRadix(16);
                        // Parsed as a long because eight digits can exceed Integer.MAX_VALUE; the
                        // int cast keeps the low 32 bits, so 'ff000000' becomes 0xFF000000, with
                        // alpha taken from the first two digits.
                        number = (int) Long.parseLong(obj5, 16);
                        break;
                    default:
                }
            }
            // Null here means a non-hex character or a length other than 3, 6 or 8, including a
            // bare '#'.
            if (number != null) {
                return number.intValue();
            }
            return -10752;
        }
        return -10752;
    }
}
