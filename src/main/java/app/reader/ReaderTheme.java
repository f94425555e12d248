/*
 * Supplies the composition-local palette holder and picks the light or dark preset from the app's
 * extended colors.
 */
package app.reader;

import app.theme.AppTheme;
import app.theme.ExtendedColors;

import app.planner.content.q3_2;

/** Reader palette lookup: light or dark, following the app theme. */
public abstract class ReaderTheme {
    public static final q3_2 LocalReaderPalette = new q3_2(l1.y_2.M);

    public static final long bookmarkColor = androidx.compose.ui.graphics.a_2.c(4291905084L);

    /**
     * Returns DARK when LocalExtendedColors reports isDark and LIGHT otherwise; it never chooses
     * HIGH_CONTRAST.
     */
    public static final ReaderPalette readerPalette(b0.i_2 composer) {
        b0.z_2 composerImpl = (b0.z_2) composer;
        composerImpl.i0(1054023550);
        ReaderPalette palette = ((ExtendedColors) composerImpl.l(AppTheme.LocalExtendedColors)).isDark
                ? ReaderPalette.DARK
                : ReaderPalette.LIGHT;
        composerImpl.u(false);
        return palette;
    }
}
