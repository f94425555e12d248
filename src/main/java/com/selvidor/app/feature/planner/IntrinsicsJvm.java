package com.selvidor.app.feature.planner;

/**
 * The compiled Kotlin's coroutine step as the decompiled suspend lambdas call it: a resumed
 * lambda first rethrows the failure it was resumed with (Result.throwOnFailure).
 */
public final class IntrinsicsJvm {
    private IntrinsicsJvm() {}

    public static void unwrapIfExecutable(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
