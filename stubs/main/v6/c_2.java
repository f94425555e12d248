// Stand-in for kotlin.jvm.functions.Function1 under its minified name (v6.c_2).
package v6;

public interface c_2<P1, R> extends kotlin.jvm.functions.Function1<P1, R> {
}
