// Stand-in for kotlin.Unit under an invented name (lang.UnitValue). A distinct singleton (kotlin.Unit is
// final); it prints as kotlin.Unit does.
package lang;

public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
