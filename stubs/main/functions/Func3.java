// Stand-in for kotlin.jvm.functions.Function3 under an invented name (functions.Func3).
package functions;

public interface Func3 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
