// Stand-in for an R8-merged int-tagged lambda class of Compose's text field (minified a.a_2) whose
// instances the app's ComposeUtils keeps (tags 4 and 5); nothing calls them.
package a;

public final class a_2 {
    public final int tag;

    public a_2(int tag) {
        this.tag = tag;
    }
}
