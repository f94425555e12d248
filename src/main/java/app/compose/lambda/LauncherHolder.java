/*
 * Holds a launcher that is assigned later and forwards launch inputs to it.
 */
package app.compose.lambda;

import androidx.activity.result.d_2;
import app.util.Unit;

public final class LauncherHolder {
    public d_2 launcher;

    public LauncherHolder() {
    }

    public final void launch(Object input) {
        Unit unit;
        if (this.launcher != null) {
            this.launcher.a(input);
            unit = Unit.INSTANCE;
        } else {
            unit = null;
        }
        // A null unit means the launcher was never assigned, so calling launch too early fails
        // loudly.
        if (unit == null) {
            throw new IllegalStateException("Launcher has not been initialized".toString());
        }
    }
}
