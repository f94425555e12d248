// Stand-in for androidx.core's WindowInsetsControllerCompat under an invented spelling: light or
// dark system bar icons.
package compat;

public interface InsetsController {
    void setLightStatusBars(boolean light);

    void setLightNavigationBars(boolean light);
}
