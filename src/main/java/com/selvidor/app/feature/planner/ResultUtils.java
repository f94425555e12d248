package com.selvidor.app.feature.planner;

/**
 * kotlin.Result helpers for the decompiled continuations, which hold a result unboxed.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /** Rethrows the exception a continuation was resumed with, if it was resumed with one. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    /** The same check under the name the merged continuations call. */
    public static void unwrapFailure(Object result) {
        throwOnFailure(result);
    }
}
