// Stand-in for Kotlin reflection's KProperty.Getter as a function, under the name the decompiler gave
// it (app.reflect.meta.SystemClock2). Callers declare no members of it.
package app.reflect.meta;

public interface SystemClock2 {
}
