// Stand-in for an R8 outline/merged static holder that the build put in androidx.activity
// (StringHelpers): levelName = the name of an R8-unboxed heat level of the planner's study
// calendar (1 no study, 2 to 4 rising, 5 the daily goal met), as its data class prints it.
package androidx.activity;

public final class StringHelpers {
    private StringHelpers() {}

    /** An unknown code gives the text "null". */
    public static String levelName(int level) {
        switch (level) {
            case 1: return "NONE";
            case 2: return "LOW";
            case 3: return "MEDIUM";
            case 4: return "HIGH";
            case 5: return "FULL";
            default: return "null";
        }
    }
}
