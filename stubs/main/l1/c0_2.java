// Stand-in for Compose UI's TextMeasurer (minified l1.c0_2): the resolver, density and layout
// direction text is measured with, and a cache of recent layouts (d; none when cacheSize is 0).
package l1;

public final class c0_2 {
    public final q1.r_2 a;
    public final x1.b_2 b;
    public final x1.j_2 c;
    public final p.j_2 d;

    public c0_2(q1.r_2 fontFamilyResolver, x1.b_2 density, x1.j_2 layoutDirection, int cacheSize) {
        this.a = fontFamilyResolver;
        this.b = density;
        this.c = layoutDirection;
        this.d = cacheSize > 0 ? new p.j_2(cacheSize) : null;
    }
}
