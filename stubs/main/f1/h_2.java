// Stand-in for Compose UI's LayoutNode companion holder (minified f1.h_2): d is only null-checked
// (d.getClass(), an R8 idiom), so it is a plain present value.
package f1;

public final class h_2 {
    public static final Object d = new Object();

    private h_2() {
    }
}
