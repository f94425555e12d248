// Stand-in for the Compose runtime's Composer.Empty marker under an invented holder (slots.SlotMarkers).
package slots;

public final class SlotMarkers {
    public static final a0.b_2 empty = a1.n_2.u;
    public static final a0.b_2 EMPTY = a1.n_2.u;
    public static final a0.b_2 viewModelCache = a1.n_2.u;

    private SlotMarkers() {
    }
}
