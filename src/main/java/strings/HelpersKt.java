package strings;

/**
 * Names of the int codes a teacher exam keeps for its status.
 */
public final class HelpersKt {
    private HelpersKt() {}

    /** A teacher exam's status code (1 is pending: the screen polls while it is 1). */
    public static String statusName(int status) { return status == 0 ? "null" : String.valueOf(status); }
}
