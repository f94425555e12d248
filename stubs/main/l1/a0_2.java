// Stand-in for Compose UI's TextLayoutInput (minified l1.a0_2): what a text layout was asked for.
// a text, b style, c placeholders, d maxLines, e softWrap, f overflow, g density, h layout
// direction, i_3 font family resolver, j constraints (packed). Equal inputs give equal layouts.
package l1;

import java.util.List;
import java.util.Objects;

public final class a0_2 {
    public final e_2 a;
    public final e0_2 b;
    public final List c;
    public final int d;
    public final boolean e;
    public final int f;
    public final x1.b_2 g;
    public final x1.j_2 h;
    public final q1.r_2 i_3;
    public final long j;

    public a0_2(e_2 text, e0_2 style, List placeholders, int maxLines, boolean softWrap, int overflow, x1.b_2 density,
            x1.j_2 layoutDirection, q1.r_2 fontFamilyResolver, long constraints) {
        this.a = text;
        this.b = style;
        this.c = placeholders;
        this.d = maxLines;
        this.e = softWrap;
        this.f = overflow;
        this.g = density;
        this.h = layoutDirection;
        this.i_3 = fontFamilyResolver;
        this.j = constraints;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof a0_2)) return false;
        a0_2 o = (a0_2) other;
        return Objects.equals(a, o.a) && Objects.equals(b, o.b) && Objects.equals(c, o.c) && d == o.d && e == o.e
            && f == o.f && Objects.equals(g, o.g) && Objects.equals(h, o.h) && Objects.equals(i_3, o.i_3) && j == o.j;
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c, d, e, f, g, h, i_3, j);
    }
}
