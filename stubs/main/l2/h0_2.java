// Stand-in for androidx.core.view's WindowCompat implementation below API 30 (minified):
// a(window, fits) = setDecorFitsSystemWindows.
package l2;

import android.view.View;
import android.view.Window;

public final class h0_2 {
    private h0_2() {
    }

    public static void a(Window window, boolean decorFitsSystemWindows) {
        View decor = window.getDecorView();
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        int visibility = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(decorFitsSystemWindows ? visibility & ~flags : visibility | flags);
    }
}
