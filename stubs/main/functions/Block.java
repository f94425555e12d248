// Stand-in for kotlin.jvm.functions.Function1 under an invented name (functions.Block).
package functions;

public interface Block extends kotlin.jvm.functions.Function1<Object, Object> {
}
