// Stand-in for kotlin.jvm.functions.Function2 under an invented name (callbacks.Callback2).
package callbacks;

public interface Callback2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
