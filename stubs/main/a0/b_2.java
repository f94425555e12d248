// Stand-in for the type of the Compose runtime's Composer.Empty marker (minified a0.b_2): the
// marker rememberedValue() returns for an empty slot is one of these.
package a0;

public class b_2 implements composer.ComposerKey {
    public final int tag;

    public b_2(int tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
