package app.text;

import app.strings.StringUtils;

public abstract class LineConstants {
    public static final String separator = StringUtils.repeat("H", 10);
    /**
     * Two separators joined by one newline, with no trailing newline.
     */
    public static final String doubleSeparator = separator + "\n" + separator;
}
