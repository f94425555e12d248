package com.selvidor.app.feature.agent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/** The agent screen's lifecycle observer: each time the screen resumes, the agent state is refreshed. */
public final class AgentScreenKt$AgentScreen$1$observer$1 implements LifecycleEventObserver {
    private final AgentViewModel viewModel;

    public AgentScreenKt$AgentScreen$1$observer$1(AgentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) viewModel.refresh();
    }
}
