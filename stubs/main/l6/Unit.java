// Stand-in for kotlin.Unit under a readable name in the minified package l6. A distinct singleton
// (kotlin.Unit is final); it prints as kotlin.Unit does.
package l6;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {}

    @Override
    public String toString() { return "kotlin.Unit"; }
}
