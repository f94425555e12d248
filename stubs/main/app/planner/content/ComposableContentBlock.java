// Stand-in for the Compose runtime's SkippableUpdater under the name app.planner.content.ComposableContentBlock: the composer a
// materialized modifier is applied through.
package app.planner.content;

public class ComposableContentBlock {
    public final Object a;

    public ComposableContentBlock(Object composer) {
        this.a = composer;
    }

    public Object getComposer() {
        return a;
    }
}
