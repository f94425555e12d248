/*
 * Adapts a LauncherHolder to the d_2 type: a forwards every input to the holder, and b always
 * throws UnsupportedOperationException. The mutableState argument is accepted but never stored.
 */
package app.compose.lambda;

import androidx.activity.result.d_2;
import app.planner.content.MutableState;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class LauncherRegistration extends d_2 {
    public final LauncherHolder launcher;

    public LauncherRegistration(LauncherHolder launcherHolder, MutableState mutableState) {
        PlannerComposables.requireNotNullParameter(launcherHolder, "launcher");
        this.launcher = launcherHolder;
    }

    @Override
    public final void b() {
        throw new UnsupportedOperationException("Registration is automatically handled by rememberLauncherForActivityResult");
    }

    @Override
    public final void a(Object obj) {
        // This goes through the holder, so it throws IllegalStateException while the holder's
        // launcher is still null.
        this.launcher.launch(obj);
    }
}
