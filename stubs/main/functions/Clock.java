// Stand-in for kotlin.jvm.functions.Function0 under an invented name (functions.Clock): callers
// only invoke it.
package functions;

public interface Clock extends kotlin.jvm.functions.Function0<Object> {
}
