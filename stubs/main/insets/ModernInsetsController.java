// Stand-in for androidx.core's WindowInsetsControllerCompat API 30+ implementation under an
// invented name (insets.ModernInsetsController): light or dark system bar icons through the
// window's insets controller.
package insets;

import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

public class ModernInsetsController extends WindowInsetsControllerCompat {
    public ModernInsetsController(Window window) {
        super(window, window.getDecorView());
    }
}
