// Stand-in for kotlin.Unit under the name the decompiler gave it (app.util.Unit): the one value of
// a call that returns nothing.
package app.util;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
