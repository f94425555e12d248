/*
 * Runs one snapshot load as a coroutine body: invoke copies the lambda through create with the
 * captured store and user id and runs invokeSuspend at once, yielding the HomeSnapshot from
 * loadSnapshot, or null when loading throws.
 */
package app.api;

import android.util.Log;

import java.util.concurrent.CancellationException;

import app.annotations.sync.AuthSession;
import app.annotations.sync.HomeSnapshot;
import app.annotations.sync.HomeSnapshotStore;
import com.selvidor.app.feature.planner.ResultUtils;

public final class LoadSnapshotContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<kotlinx.coroutines.CoroutineScope, kotlin.coroutines.Continuation<? super HomeSnapshot>, java.lang.Object> {
    public final AuthSession $store;
    public final java.lang.String $userId;

    public LoadSnapshotContinuation(AuthSession $store, java.lang.String $userId, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$store = $store;
        this.$userId = $userId;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(java.lang.Object value, kotlin.coroutines.Continuation<?> continuation) {
        return new LoadSnapshotContinuation($store, $userId, continuation);
    }

    @Override
    public final java.lang.Object invokeSuspend(java.lang.Object $result) {
        // A failed resume value is rethrown here, before any load is attempted.
        ResultUtils.throwOnFailure($result);
        try {
            // $store is cast to HomeSnapshotStore, so a store of another AuthSession type throws
            // ClassCastException, which the generic catch below logs and turns into null.
            return ((HomeSnapshotStore) $store).loadSnapshot($userId);
        } catch (CancellationException e) {
            // Cancellation is rethrown so that it is not absorbed as a failed load.
            throw e;
        } catch (Exception e) {
            Log.w("SelviDorDocs", "snapshot load failed", e);
        }
        return null;
    }

    @Override
    public final java.lang.Object invoke(kotlinx.coroutines.CoroutineScope p1, kotlin.coroutines.Continuation<? super HomeSnapshot> p2) {
        return ((LoadSnapshotContinuation) create(p1, p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
