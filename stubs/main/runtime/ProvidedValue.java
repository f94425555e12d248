// Stand-in for the Compose runtime's ProvidedValue under an invented name (runtime.ProvidedValue):
// the element type of the arrays the decompiled Java hands to CompositionLocalProvider. The real
// ProvidedValue implements it.
package runtime;

public interface ProvidedValue {
}
