// Stand-in for Compose UI's Modifier.Companion holder (minified m0.j_2): c is the empty Modifier.
package m0;

import androidx.compose.ui.Modifier;

public final class j_2 {
    public static final Modifier c = Modifier.Companion;

    private j_2() {
    }
}
