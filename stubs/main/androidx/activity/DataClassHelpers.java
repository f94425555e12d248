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
