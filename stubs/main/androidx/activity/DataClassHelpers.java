// Stand-in for an R8 outline that the build put in androidx.activity under an invented name:
// checkValue = the null check of an R8-unboxed enum parameter (0 stands for null).
package androidx.activity;

public final class DataClassHelpers {
    private DataClassHelpers() {}

    public static void checkValue(int value, String name) { e_2.q(value, name); }
}
