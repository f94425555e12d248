// Stand-in for kotlin.Unit under an invented package (core): the one value of a block that returns
// nothing, as decompiled Java code names it.
package core;

public final class Unit {
    public static final Unit INSTANCE = new Unit();

    private Unit() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
