/*
 * Starts the home screen's initial loading in a coroutine scope with two async fetches and three
 * launched coroutines. HomeSummaryLoader is handed the Deferred from HomeCacheFetcher, and
 * HomeFilesLoader the one from HomeDataFetcher, so each loader can await its own source.
 * HomeLoadCoroutine runs apart from both. resume only starts this work and returns Unit without
 * waiting. Built from a view model, the block binds the view model's scope and runs through run;
 * invoked with a scope and continuation, it resumes a copy bound to that scope.
 */
package com.selvidor.app.feature.home;

import com.selvidor.app.feature.planner.PlannerComponents;

import o6.Continuation;

import core.Unit;

import coroutines.ComposeUtils;
import coroutines.CoroutineScope;
import coroutines.Deferred;

import functions.Function2;

import suspending.SuspendLambda;

public final class HomeScopeLaunchBlock extends SuspendLambda implements Function2 {
    /**
     * Scope for all five coroutines. It must be set before resume, which casts it to
     * CoroutineScope.
     */
    public Object scope;
    public final HomeViewModel viewModel;

    public HomeScopeLaunchBlock(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    /** The Kotlin callers' form: the block runs in the view model's scope when [run] is called. */
    public HomeScopeLaunchBlock(HomeViewModel homeViewModel) {
        this(homeViewModel, null);
        this.scope = coroutines.CoroutineScope.of(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel));
    }

    public final Object run() {
        return resume(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        HomeScopeLaunchBlock homeScopeLaunchBlock = new HomeScopeLaunchBlock(this.viewModel, continuation);
        homeScopeLaunchBlock.scope = obj;
        return homeScopeLaunchBlock;
    }

    @Override
    public final Object resume(Object obj) {
        PlannerComponents.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        HomeViewModel viewModel2 = this.viewModel;
        // Both fetches start before any launch, so the loaders receive Deferreds that are already
        // running.
        Deferred cacheResult = ComposeUtils.async(coroutineScope, new HomeCacheFetcher(viewModel2, null));
        Deferred dataResult = ComposeUtils.async(coroutineScope, new HomeDataFetcher(viewModel2, null));
        ComposeUtils.launch(coroutineScope, null, 0, new HomeLoadCoroutine(viewModel2, null), 3);
        ComposeUtils.launch(coroutineScope, null, 0, new HomeSummaryLoader(cacheResult, viewModel2, null), 3);
        ComposeUtils.launch(coroutineScope, null, 0, new HomeFilesLoader(dataResult, viewModel2, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation works on a fresh copy bound to the passed scope, leaving this instance's
        // scope untouched.
        HomeScopeLaunchBlock homeScopeLaunchBlock = (HomeScopeLaunchBlock) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        homeScopeLaunchBlock.resume(unit);
        return unit;
    }
}
