/*
 * Lifecycle observer that refreshes the home view model each time its owner resumes and ignores
 * every other event. On resume it starts a reload only when the last agent fetch is old enough,
 * and always calls refreshIfDue and fetchContentIfDue.
 */
package com.selvidor.app.feature.home;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import coroutines.ComposeUtils;

import app.navigation.AnnotationMapper;

final class HomeScreenKt$HomeScreen$5$observer$1 implements LifecycleEventObserver {
    public final HomeViewModel viewModel;

    public HomeScreenKt$HomeScreen$5$observer$1(HomeViewModel homeViewModel) {
        this.viewModel = homeViewModel;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            HomeViewModel homeViewModel = this.viewModel;
            homeViewModel.getClass();
            // Reload only when the last fetch is at least two seconds old
            if (System.currentTimeMillis() - homeViewModel.lastAgentFetch >= 2000) {
                // The reload is launched in the view model's scope, so it ends with the view
                // model. A gap of exactly 2000 ms runs it; a gap of 1999 ms skips it.
                ComposeUtils.launch(AnnotationMapper.viewModelScope(homeViewModel), null, 0, new HomeRefreshRunner(homeViewModel, null), 3);
            }
            // These two calls are made on every resume, whether or not the two-second check
            // started a reload.
            this.viewModel.refreshIfDue();
            this.viewModel.fetchContentIfDue();
        }
    }
}
