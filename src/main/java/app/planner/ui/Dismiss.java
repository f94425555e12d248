/*
 * Stateless workspace action with one shared INSTANCE and no fields.
 */
package app.planner.ui;

public final class Dismiss implements WorkspaceAction {
    public static final Dismiss INSTANCE = new Dismiss();
}
