/*
 * Picks darkInk or lightInk for text drawn on a color by comparing two contrast ratios.
 */
package app.reader;

/**
 * Legible ink for any fill: dark ink or white, whichever has the higher
 * contrast ratio against [color].
 */
public abstract class ContrastColors {
    public static final int stability = 0;
    public static final long darkInk = androidx.compose.ui.graphics.a_2.c(4280557076L);
    public static final long lightInk = androidx.compose.ui.graphics.a_2.c(4294967295L);

    /**
     * Each ratio is (larger + 0.05) / (smaller + 0.05) of the two a_2.m values. It is therefore at
     * least 1, and the 0.05 keeps a zero value from dividing by zero. On a tie the >= picks
     * darkInk.
     */
    public static long contrastingText(long color) {
        long dark = ContrastColors.darkInk;
        float darkLuminance = androidx.compose.ui.graphics.a_2.m(dark);
        float colorLuminance = androidx.compose.ui.graphics.a_2.m(color);
        float darkRatio = (Math.max(darkLuminance, colorLuminance) + 0.05F)
                / (Math.min(darkLuminance, colorLuminance) + 0.05F);
        long light = ContrastColors.lightInk;
        float lightLuminance = androidx.compose.ui.graphics.a_2.m(light);
        float fillLuminance = androidx.compose.ui.graphics.a_2.m(color);
        return !(darkRatio >= (Math.max(lightLuminance, fillLuminance) + 0.05F)
                / (Math.min(lightLuminance, fillLuminance) + 0.05F)) ? light : dark;
    }
}
