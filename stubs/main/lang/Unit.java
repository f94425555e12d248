// Stand-in for kotlin.Unit under an invented name (lang.Unit). A distinct singleton (kotlin.Unit is
// final); it prints as kotlin.Unit does.
package lang;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
