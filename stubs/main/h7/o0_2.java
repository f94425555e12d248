// Stand-in for an int-tagged library object (minified h7.o0_2) whose two instances the app's
// ComposeUtils keeps (tags 0 and 1); nothing reads them.
package h7;

public final class o0_2 {
    public final int tag;

    public o0_2(int tag) {
        this.tag = tag;
    }
}
