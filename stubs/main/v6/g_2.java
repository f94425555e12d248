// Stand-in for kotlin.jvm.functions.Function4 under its minified name (v6.g_2), as implemented by a
// suspend lambda of three arguments: invoke is spelled c0; invoke hands on to it.
package v6;

public interface g_2<P1, P2, P3, P4, R> extends kotlin.jvm.functions.Function4<P1, P2, P3, P4, R> {
    R c0(P1 p1, P2 p2, P3 p3, P4 p4);

    @Override
    default R invoke(P1 p1, P2 p2, P3 p3, P4 p4) { return c0(p1, p2, p3, p4); }
}
