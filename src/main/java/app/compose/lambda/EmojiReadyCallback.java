/*
 * An activity-result callback that passes each result to the Block held in its compose state. The
 * no-argument constructor instead holds a Boolean readiness state from createState. createState
 * creates a false mutable state wrapped in an EmojiReadyListener, unless EmojiCompat already
 * reports load state 1. Under EmojiCompat's init write lock, it then posts that listener to the
 * main handler or queues it among the init callbacks.
 */
package app.compose.lambda;

import androidx.activity.g_2;
import androidx.activity.result.ActivityResultCallback;
import androidx.emoji2.text.EmojiCompat;
import app.function.Block;
import app.planner.compose.ChangedFlagsKt;
import app.planner.content.ComposeState;
import app.planner.content.SnapshotMutableState;
import app.planner.state.ConstantState;
import app.planner.state.EmojiReadyListener;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class EmojiReadyCallback implements ActivityResultCallback {
    public ComposeState callback;

    public EmojiReadyCallback(ComposeState composeState) {
        this.callback = composeState;
    }

    public EmojiReadyCallback() {
        // If EmojiCompat is not configured, no state is built and the field stays null.
        ComposeState state = EmojiCompat.isConfigured() ? createState() : null;
        this.callback = state;
    }

    // While EmojiCompat is still loading, returns a state starting at false and registers a listener holding it.
    public ComposeState createState() {
        EmojiCompat pendingLoader = EmojiCompat.get();
        PlannerComposables.requireExpressionValue(pendingLoader, "get()");
        if (pendingLoader.getLoadState() != 1) {
            SnapshotMutableState stateOf = ChangedFlagsKt.mutableStateOf(Boolean.FALSE);
            EmojiReadyListener listener = new EmojiReadyListener(stateOf, this);
            // The lock is held across the recheck and the add, so the load state cannot change
            // between reading it and queueing the listener.
            pendingLoader.mInitLock.writeLock().lock();
            try {
                // The state may have reached 1 or 2 since the earlier getLoadState call; the
                // listener is then posted to the main handler with that state instead of being
                // queued.
                if (pendingLoader.mLoadState == 1 || pendingLoader.mLoadState == 2) {
                    pendingLoader.mMainHandler.post(new g_2(listener, pendingLoader.mLoadState));
                } else {
                    pendingLoader.mInitCallbacks.add(listener);
                }
                return stateOf;
            } finally {
                pendingLoader.mInitLock.writeLock().unlock();
            }
        }
        return new ConstantState(true);
    }

    @Override
    public void onActivityResult(Object obj) {
        ((Block) this.callback.getValue()).invoke(obj);
    }
}
