package app.planner.resources;

/**
 * Base of the states an enqueue operation reports (SUCCESS, IN_PROGRESS, FAILURE). The int
 * constructor is the one the shared no-state results use; it carries nothing.
 */
public abstract class StringResources {
    protected StringResources() {
    }

    protected StringResources(int unused) {
    }

    /** A string resource read through a composer held by hand (stringResource). */
    public static String stringResource(int id, androidx.compose.runtime.Composer composer) {
        return androidx.compose.ui.res.ResourceStrings.string(id, composer);
    }
}
