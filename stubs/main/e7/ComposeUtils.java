// Stand-in for the Compose runtime's ComposableLambdaKt.composableLambdaInstance under a readable
// name in the minified package e7: wraps a block in the one ComposableLambda class, i0.b_2.
package e7;

public final class ComposeUtils {
    private ComposeUtils() {}

    public static i0.b_2 composableLambda(Object block, boolean tracked, int key) {
        return new i0.b_2(key, block);
    }
}
