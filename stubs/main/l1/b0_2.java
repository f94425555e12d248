// Stand-in for Compose UI's TextLayoutResult (minified l1.b0_2): the input, the laid-out
// paragraph and the packed size it takes (a, b, c).
package l1;

public final class b0_2 {
    public final a0_2 a;
    public final j_2 b;
    public final long c;

    public b0_2(a0_2 layoutInput, j_2 multiParagraph, long size) {
        this.a = layoutInput;
        this.b = multiParagraph;
        this.c = size;
    }
}
