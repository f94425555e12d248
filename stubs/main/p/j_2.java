// Stand-in for Compose UI's TextLayoutCache under the minified name the build gave it (p.j_2): the
// text measurer's cache of recent layouts (b, an LRU cache).
package p;

public final class j_2 {
    public final p1.a_2 b;

    public j_2(int capacity) {
        this.b = new p1.a_2(capacity);
    }
}
