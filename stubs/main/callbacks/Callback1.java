// Stand-in for kotlin.jvm.functions.Function1 under an invented name (callbacks.Callback1).
package callbacks;

public interface Callback1 extends kotlin.jvm.functions.Function1<Object, Object> {
}
