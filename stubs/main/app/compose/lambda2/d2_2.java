// Stand-in for Compose UI's Alignment.Companion under its minified name (app.compose.lambda2.d2_2): the
// alignments the decompiled code reads.
package app.compose.lambda2;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;

public final class d2_2 {
    /** TopStart, TopEnd, CenterStart, Center, BottomCenter */
    public static final BiasAlignment t_3 = (BiasAlignment) Alignment.Companion.getTopStart();
    public static final BiasAlignment r = (BiasAlignment) Alignment.Companion.getTopEnd();
    public static final BiasAlignment s = (BiasAlignment) Alignment.Companion.getCenterStart();
    public static final BiasAlignment p = (BiasAlignment) Alignment.Companion.getCenter();
    public static final BiasAlignment v = (BiasAlignment) Alignment.Companion.getBottomCenter();
    /** Top, CenterVertically */
    public static final Alignment.Vertical x_2 = Alignment.Companion.getTop();
    public static final Alignment.Vertical y = Alignment.Companion.getCenterVertically();
    /** Start, CenterHorizontally */
    public static final Alignment.Horizontal A = Alignment.Companion.getStart();
    public static final Alignment.Horizontal B = Alignment.Companion.getCenterHorizontally();

    private d2_2() {
    }
}
