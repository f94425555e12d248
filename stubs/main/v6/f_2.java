// Stand-in for kotlin.jvm.functions.Function3 under its minified name (v6.f_2): invoke is spelled
// g0; invoke hands on to it.
package v6;

public interface f_2<P1, P2, P3, R> extends kotlin.jvm.functions.Function3<P1, P2, P3, R> {
    R g0(P1 p1, P2 p2, P3 p3);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3) { return g0(p1, p2, p3); }
}
