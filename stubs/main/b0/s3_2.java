// Stand-in for the Compose runtime's SnapshotMutationPolicy singleton (minified b0.s3_2): a is
// the referentialEqualityPolicy() instance.
package b0;

public final class s3_2 {
    public static final Object a = androidx.compose.runtime.StateKt.referentialEqualityPolicy();

    private s3_2() {
    }
}
