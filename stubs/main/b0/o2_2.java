// Stand-in for the Compose runtime's SnapshotMutationPolicy singleton (minified b0.o2_2): a is
// the neverEqualPolicy() instance.
package b0;

public final class o2_2 {
    public static final Object a = androidx.compose.runtime.StateKt.neverEqualPolicy();

    private o2_2() {
    }
}
