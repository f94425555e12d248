package text;

/**
 * Text checks the models use.
 */
public final class StringUtils {
    private StringUtils() {}

    /** Whether text contains part (the name says "startsWith"; callers test MIME types for "pdf", "word"). */
    public static boolean startsWithIgnoreCase(CharSequence text, CharSequence part, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, part, ignoreCase);
    }

    /** Whether text contains part (kotlin's CharSequence.contains). */
    public static boolean containsText(CharSequence text, CharSequence part, boolean ignoreCase) {
        return kotlin.text.StringsKt.contains(text, part, ignoreCase);
    }
}
