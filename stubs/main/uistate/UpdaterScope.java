// Stand-in for the Compose runtime's SkippableUpdater under the name uistate.UpdaterScope: the composer a
// materialized modifier is applied through.
package uistate;

public class UpdaterScope {
    public final Object a;

    public UpdaterScope(Object composer) {
        this.a = composer;
    }

    public Object getComposer() {
        return a;
    }
}
