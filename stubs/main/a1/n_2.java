// Stand-in for the Compose runtime's Composer.Companion (minified a1.n_2): u is Composer.Empty;
// w (ContentScale.Fit, merged here by R8).
package a1;

public final class n_2 {
    public static final a0.b_2 u = (a0.b_2) androidx.compose.runtime.Composer.Companion.getEmpty();
    public static final androidx.compose.ui.layout.ContentScale w = androidx.compose.ui.layout.ContentScale.Companion.getFit();

    private n_2() {
    }
}
