/*
 * Runs the captured write function with the captured store and user id as a coroutine body,
 * turning any exception other than cancellation into a logged warning instead of a failure. invoke
 * copies the lambda through create and runs it at once with Unit.
 */
package app.api;

import android.util.Log;

import java.util.concurrent.CancellationException;

import app.annotations.sync.AuthSession;
import com.selvidor.app.feature.planner.ResultUtils;

public final class PersistSnapshotContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super kotlin.Unit>, java.lang.Object> {
    public final AuthSession $store;
    /**
     * The persist step itself: this class only supplies its two arguments and contains the
     * exceptions it throws.
     */
    public final kotlin.jvm.functions.Function2<? super AuthSession, ? super java.lang.String, kotlin.Unit> $write;
    public final java.lang.String $userId;

    /**
     * The parameter order is write, store, user id, and create keeps that order when it copies the
     * lambda for each invoke.
     */
    public PersistSnapshotContinuation(kotlin.jvm.functions.Function2<? super AuthSession, ? super java.lang.String, kotlin.Unit> $write, AuthSession $store, java.lang.String $userId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$write = $write;
        this.$store = $store;
        this.$userId = $userId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object value, kotlin.coroutines.Continuation<?> continuation) {
        return new PersistSnapshotContinuation($write, $store, $userId, continuation);
    }

    @Override
    public final java.lang.Object invoke(kotlinx.coroutines.CoroutineScope p1, kotlin.coroutines.Continuation<? super kotlin.Unit> p2) {
        return ((PersistSnapshotContinuation) create(p1, p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        // A failed resume value is rethrown before the write runs, so $write is skipped on that
        // path.
        ResultUtils.throwOnFailure($result);
        java.lang.Object outcome;
        try {
            $write.invoke($store, $userId);
            outcome = kotlin.Unit.INSTANCE;
        } catch (CancellationException e) {
            // Rethrown before the general catch, which would otherwise absorb cancellation and let
            // the coroutine carry on as if the write had only failed.
            throw e;
        } catch (Exception e2) {
            // the log call's return value becomes the lambda's result
            outcome = Integer.valueOf(Log.w("SelviDorDocs", "snapshot persist failed", e2));
        }
        return outcome;
    }
}
