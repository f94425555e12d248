// Stand-in for kotlin.jvm.functions.Function2 under an invented name (functions.Func2).
package functions;

public interface Func2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
