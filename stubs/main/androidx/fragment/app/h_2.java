// Stand-in for the exception of an exhaustive `when` with no matching branch, under the minified
// name R8 gave it (kotlin.NoWhenBranchMatchedException).
package androidx.fragment.app;

public final class h_2 extends kotlin.NoWhenBranchMatchedException {
    public h_2() {
        super();
    }
}
