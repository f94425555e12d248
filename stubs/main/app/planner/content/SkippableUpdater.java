// Stand-in for the Compose runtime's SkippableUpdater under the name app.planner.content.SkippableUpdater: the composer a
// materialized modifier is applied through.
package app.planner.content;

public class SkippableUpdater {
    public final Object a;

    public SkippableUpdater(Object composer) {
        this.a = composer;
    }

    public Object getComposer() {
        return a;
    }
}
