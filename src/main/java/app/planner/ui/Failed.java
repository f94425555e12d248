/*
 * Load-failure workspace state with no fields.
 */
package app.planner.ui;

import com.selvidor.app.R;

public final class Failed implements WorkspaceState {

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Failed)) return false;
        // Every Failed equals every other Failed.
        return true;
    }

    @Override
    public int hashCode() {
        // All instances share this one hash, which keeps hashCode consistent with equals.
        int result = R.string.ws_error_load;
        return result;
    }

    @Override
    public String toString() {
        return "Failed(message=2131494229)";
    }
}
