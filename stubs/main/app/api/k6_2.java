// Stand-in for an R8-merged static holder under an app package (app.api.k6_2). Written here:
// S = the Compose runtime's composeRuntimeError (throws IllegalStateException with the message);
// y0 = runtimeCheck (throws when the condition is false); P = a cached image vector slot.
// Left out (Compose UI and app composables, or a text helper whose rule the code does not show):
// p (material3 IconButton), C, d0, C0.
package app.api;

public final class k6_2 {
    private k6_2() {}

    /** A lazily built image vector kept by its caller. */
    public static Object P;

    public static Void S(String message) {
        throw new IllegalStateException("Compose Runtime internal error. Unexpected or incorrect use of the Compose "
            + "internal runtime API (" + message + "). Please report to Google or use "
            + "https://goo.gle/compose-feedback");
    }

    public static void y0(boolean condition) {
        if (!condition) S("Check failed");
    }
}
