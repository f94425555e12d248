// Stand-in for kotlin.jvm.functions.Function0 under the name the decompiler gave it
// (app.function.Clock): a function of no arguments.
package app.function;

public interface Clock {
    Object invoke();
}
