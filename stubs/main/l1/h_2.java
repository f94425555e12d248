// Stand-in for Compose UI's text layout cache key (minified l1.h_2, CacheTextLayoutInput): a
// layout input compared on everything that changes the layout.
package l1;

public final class h_2 {
    public final a0_2 a;

    public h_2(a0_2 input) {
        this.a = input;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof h_2 && a.equals(((h_2) other).a);
    }

    @Override
    public int hashCode() {
        return a.hashCode();
    }
}
