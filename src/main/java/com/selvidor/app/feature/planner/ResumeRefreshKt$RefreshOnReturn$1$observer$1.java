/*
 * Lifecycle observer that ignores every event but ON_RESUME, sharing a seen flag with its creator
 * so that the refresh callback runs only when the screen is returned to.
 */
package com.selvidor.app.feature.planner;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;

final class ResumeRefreshKt$RefreshOnReturn$1$observer$1 implements LifecycleEventObserver {
    /**
     * Read through getValue at each event, so the newest callback held in the state is the one
     * invoked, not the one present at construction.
     */
    public final State $onRefresh;
    public final MutableState $seenResume;

    /**
     * Takes the seen flag first, then the callback state.
     */
    public ResumeRefreshKt$RefreshOnReturn$1$observer$1(MutableState mutableState, State composeState) {
        this.$seenResume = mutableState;
        this.$onRefresh = composeState;
    }

    // The first resume only marks the screen as seen; later resumes trigger a refresh.
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            if (((Boolean) this.$seenResume.getValue()).booleanValue()) {
                ((Function0) this.$onRefresh.getValue()).invoke();
            } else {
                this.$seenResume.setValue(Boolean.TRUE);
            }
        }
    }
}
