// Stand-in for the Compose runtime's SkippableUpdater under the name b0.s2_2: the composer a
// materialized modifier is applied through.
package b0;

public class s2_2 {
    public final Object a;

    public s2_2(Object composer) {
        this.a = composer;
    }

    public Object getComposer() {
        return a;
    }
}
