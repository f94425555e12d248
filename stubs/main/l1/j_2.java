// Stand-in for Compose UI's MultiParagraph (minified l1.j_2): the laid-out text. Nothing is
// measured here: it takes the width its constraints fix (0 when they leave it free) and no height.
// a intrinsics, d width, e height.
package l1;

public final class j_2 {
    public final l_2 a;
    public final float d;
    public final float e;
    public final int maxLines;
    public final boolean ellipsis;

    public j_2(l_2 intrinsics, long constraints, int maxLines, boolean ellipsis) {
        this.a = intrinsics;
        this.d = x1.a_2.d(constraints) ? x1.a_2.h(constraints) : 0f;
        this.e = 0f;
        this.maxLines = maxLines;
        this.ellipsis = ellipsis;
    }
}
