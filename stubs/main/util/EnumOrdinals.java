// Stand-in for an R8 enum-ordinal outline under an invented name (util.EnumOrdinals.ordinal).
package util;

public final class EnumOrdinals {
    private EnumOrdinals() {}

    public static int ordinal(Enum<?> value) { return value.ordinal(); }
}
