// Stand-in for an R8 outline that the build put in androidx.activity under an invented name:
// checkValue = the null check of an R8-unboxed enum parameter (0 stands for null).
package androidx.activity;

public final class DataClassHelpers {
    private DataClassHelpers() {}

    public static void checkValue(int value, String name) { e_2.q(value, name); }
// Stand-in for an R8 outline in androidx.activity: checkValue(value, name) is the non-null check of
// an enum parameter that R8 turned into an int (0 stands for null).
package androidx.activity;

public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static void checkValue(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: parameter " + name);
        }
    }
}
