/*
 * Stateless workspace state with one shared INSTANCE and no fields.
 */
package app.planner.ui;

public final class Idle implements WorkspaceState {
    public static final Idle INSTANCE = new Idle();
}
