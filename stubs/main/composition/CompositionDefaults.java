// Stand-in for the Compose runtime's Composer.Empty marker under an invented holder (composition.CompositionDefaults).
package composition;

public final class CompositionDefaults {
    public static final a0.b_2 empty = a1.n_2.u;
    public static final a0.b_2 EMPTY = a1.n_2.u;
    public static final a0.b_2 viewModelCache = a1.n_2.u;

    private CompositionDefaults() {
    }
}
