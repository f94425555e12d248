// Stand-in for kotlin.jvm.functions.Function1 under the name the decompiler gave it
// (app.function.Block): a function of one argument.
package app.function;

public interface Block {
    Object invoke(Object arg);
}
