/*
 * Runs the Clock held in a compose state on each back press, so swapping the state's value changes
 * the handler without re-registering; the enabled flag is fixed when the object is built.
 */
package app.compose.lambda;

import androidx.activity.OnBackPressedCallback;
import app.function.Clock;
import app.planner.content.ComposeState;
import app.planner.content.MutableState;

public final class BackPressCallback extends OnBackPressedCallback {
    public final ComposeState callback;

    public BackPressCallback(MutableState mutableState, boolean enabled) {
        super(enabled);
        this.callback = mutableState;
    }

    @Override
    public final void handleOnBackPressed() {
        ((Clock) this.callback.getValue()).invoke();
    }
}
