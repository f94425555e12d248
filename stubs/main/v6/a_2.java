// Stand-in for kotlin.jvm.functions.Function0 under its minified name (v6.a_2).
package v6;

public interface a_2<R> extends kotlin.jvm.functions.Function0<R> {
}
