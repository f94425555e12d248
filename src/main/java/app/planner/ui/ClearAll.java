/*
 * Stateless workspace action with one shared INSTANCE and no fields.
 */
package app.planner.ui;

public final class ClearAll implements WorkspaceAction {
    public static final ClearAll INSTANCE = new ClearAll();
}
