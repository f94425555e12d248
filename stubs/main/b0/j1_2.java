// Stand-in for the Compose runtime's SnapshotMutationPolicy singleton (minified b0.j1_2): a is
// the structuralEqualityPolicy() instance.
package b0;

public final class j1_2 {
    public static final Object a = androidx.compose.runtime.StateKt.structuralEqualityPolicy();

    private j1_2() {
    }
}
