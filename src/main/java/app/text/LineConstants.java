/*
 * Defines ten repeated H characters and that string twice, joined by a newline.
 */
package app.text;

import kotlin.text.StringsKt;

public abstract class LineConstants {
    public static final String separator = StringsKt.repeat("H", 10);
    public static final String doubleSeparator = separator + "\n" + separator;
}
