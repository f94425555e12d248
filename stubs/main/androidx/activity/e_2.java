// Stand-in for an R8 outline/merged static holder that the build put in androidx.activity (e_2):
// synthetic statics that replay a repeated instruction sequence of the app's compiled code.
// p = the composer step "if (inserting || rememberedValue != hash) { updateRememberedValue(hash);
// apply(hash, setCompositeKeyHash) }"; c = one data-class hashCode step (acc + hash(x)) * m;
// q = the null check of an R8-unboxed enum parameter (0 stands for null); m = append + toString;
// k = three-part string concatenation; o = remember a state-setting lambda (StateToggleLambda).
// g = start the Box group, make the box measure policy, start the layout group; h = start a group,
// read a string resource, end the group; w = the name of an R8-unboxed PomodoroState phase (1 idle,
// 2 work, 3 break, 4 done, as the planner's timer moves through them).
package androidx.activity;

import b0.z_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class e_2 {
    private e_2() {}

    /** Sets the composite key hash on the node being built when it is new or has changed. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void p(int hash, Object composer, int sameHash, Object setter) {
        z_2 impl = (z_2) composer;
        if (impl.M || !java.util.Objects.equals(impl.K(), hash)) {
            impl.v0(hash);
            impl.apply(sameHash, (Function2) setter);
        }
    }

    /** One hashCode step: (acc + (x == null ? 0 : x.hashCode())) * multiplier. */
    public static int c(Object x, int acc, int multiplier) {
        return (acc + (x == null ? 0 : x.hashCode())) * multiplier;
    }

    /** checkNotNullParameter for an enum that R8 turned into an int (0 = null). */
    public static void q(int value, String name) {
        if (value == 0) throw nullParameter(name);
    }

    public static void q(Object value, String name) {
        if (value == null) throw nullParameter(name);
    }

    private static NullPointerException nullParameter(String name) {
        return new NullPointerException("Parameter specified as non-null is null: parameter " + name);
    }

    /** builder.append(x).append(suffix).toString(). */
    public static String m(StringBuilder builder, Object x, String suffix) {
        return builder.append(x).append(suffix).toString();
    }

    /** a + b + c. */
    public static String k(String a, Object b, Object c) {
        return a + b + c;
    }

    /** Creates the lambda that writes the state for this tag, and remembers it. */
    @SuppressWarnings("unchecked")
    public static Object o(Object state, int tag, Object composer) {
        Object lambda = new app.planner.compose.StateToggleLambda(
            (androidx.compose.runtime.MutableState<Object>) state, tag);
        ((z_2) composer).v0(lambda);
        return lambda;
    }

    /** startReplaceableGroup(key); rememberBoxMeasurePolicy(alignment, propagateMinConstraints); startReplaceableGroup(key2). */
    public static d1.i0_2 g(Object composer, int key, Object alignment, boolean propagateMinConstraints, Object composer2, int key2) {
        z_2 impl = (z_2) composer;
        impl.i0(key);
        d1.i0_2 policy = (d1.i0_2) n.r_2.c(alignment, propagateMinConstraints, impl);
        impl.i0(key2);
        return policy;
    }

    /** startReplaceableGroup(key); stringResource(id); end the group. */
    public static String h(Object composer, int key, int id, Object composer2, boolean isNode) {
        z_2 impl = (z_2) composer;
        impl.i0(key);
        String text = androidx.compose.ui.res.ResourceStrings.INSTANCE.string(id, impl);
        impl.u(isNode);
        return text;
    }

    /** The name of a code ("null" for 0, as for a null enum). */
    private static String name(int code, String... names) {
        return code == 0 ? "null" : names[code - 1];
    }

    public static String t(int phase) { return name(phase, "LOADING", "DISABLED", "ONBOARDING", "READY"); }

    public static String u(int phase) { return name(phase, "LOADING", "EMPTY", "READY"); }

    public static String v(int kind) { return name(kind, "RETRIEVING", "COMPOSING"); }

    public static String w(int phase) { return name(phase, "IDLE", "WORK", "BREAK", "DONE"); }
}
