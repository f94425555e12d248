// Stand-in for androidx.core.view.WindowInsetsControllerCompat: light or dark system bar icons.
package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public class WindowInsetsControllerCompat implements compat.InsetsController {
    private final Window window;

    public WindowInsetsControllerCompat(Window window, View view) {
        this.window = window;
    }

    private void setAppearance(boolean on, int modernFlag, int legacyFlag) {
        if (Build.VERSION.SDK_INT >= 30 && window.getInsetsController() != null) {
            window.getInsetsController().setSystemBarsAppearance(on ? modernFlag : 0, modernFlag);
        } else {
            View decor = window.getDecorView();
            int visibility = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(on ? visibility | legacyFlag : visibility & ~legacyFlag);
        }
    }

    public boolean isAppearanceLightStatusBars() {
        // Reads only the legacy flag on every API level, unlike the library, which asks the insets
        // controller from API 30.
        return (window.getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    public void setAppearanceLightStatusBars(boolean light) {
        setAppearance(light, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setAppearanceLightNavigationBars(boolean light) {
        setAppearance(light, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
    }

    @Override
    public void setLightStatusBars(boolean light) {
        setAppearanceLightStatusBars(light);
    }

    @Override
    public void setLightNavigationBars(boolean light) {
        setAppearanceLightNavigationBars(light);
    }
}
