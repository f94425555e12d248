package app.reader;

/** Color helpers for highlight shades. */
public abstract class ColorAdjust {
    /**
     * Computed once when the class loads, from the "yellow" entry in HighlightColors.
     */
    public static final long highlightYellow = androidx.compose.ui.graphics.a_2.b(HighlightColors.argbOf("yellow"));

    /** Scales red, green and blue to 80%, keeping alpha. */
    public static final long darken(long color) {
        // Example: a channel at 0.5 becomes 0.4, while alpha and the color space argument stay as
        // given.
        return androidx.compose.ui.graphics.a_2.a(r0.q_2.h(color) * 0.8F, r0.q_2.g(color) * 0.8F,
                r0.q_2.e(color) * 0.8F, r0.q_2.d(color), s0.f_2.c);
    }

    /** Moves red, green and blue [fraction] of the way towards white, keeping alpha. */
    public static final long lighten(float fraction, long color) {
        // Example: red 0.2 with fraction 0.5 becomes 0.2 + 0.8 × 0.5 = 0.6. A fraction of 0 leaves
        // the colour unchanged, and 1 gives white.
        float red = r0.q_2.h(color);
        float lightRed = (1.0F - r0.q_2.h(color)) * fraction + red;
        float green = r0.q_2.g(color);
        float lightGreen = (1.0F - r0.q_2.g(color)) * fraction + green;
        float blue = r0.q_2.e(color);
        return androidx.compose.ui.graphics.a_2.a(lightRed, lightGreen, (1.0F - r0.q_2.e(color)) * fraction + blue,
                r0.q_2.d(color), s0.f_2.c);
    }
}
