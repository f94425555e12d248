// Stand-in for kotlin.jvm.functions.Function2 under its minified name (v6.e_2).
package v6;

public interface e_2<P1, P2, R> extends kotlin.jvm.functions.Function2<P1, P2, R> {
}
