// Stand-in for androidx.core.view's WindowCompat implementation from API 30 (minified):
// a(window, fits) = setDecorFitsSystemWindows.
package l2;

import android.view.Window;

public final class i0_2 {
    private i0_2() {
    }

    public static void a(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
