// Stand-in for androidx.core's pre-API-30 WindowInsetsControllerCompat implementation under an
// invented name (insets.LegacyInsetsController): light or dark system bar icons by UI flags.
package insets;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class LegacyInsetsController extends WindowInsetsControllerCompat {
    public LegacyInsetsController(Window window) {
        super(window, window.getDecorView());
    }
}
