// Stand-in for the Compose runtime's composableLambdaInstance under an invented name: wraps a
// block in the one ComposableLambda class, i0.b_2.
package lambdas;

public final class Lambdas {
    private Lambdas() {}

    public static i0.b_2 composableLambda(Object block, boolean tracked, int key) { return new i0.b_2(key, block); }
}
