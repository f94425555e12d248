// Stand-in for kotlin.Function<R> under a minified name (l6.a_2): callers use it as a parameter type.
package l6;

public interface a_2<R> extends kotlin.Function<R> {
}
