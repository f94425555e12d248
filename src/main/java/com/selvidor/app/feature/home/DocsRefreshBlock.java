/*
 * Refreshes the home documents in a coroutine scope. It first drops the cached profile, but only
 * when the view model's content repository is a DocumentSyncRepository. It then starts three
 * coroutines: an async content fetch, an agent config load, and a greeting update that is handed
 * the fetch's Deferred. resume only sets this work going and returns Unit at once, without waiting
 * on any of it. Callers either build the block from a view model, which binds the view model's
 * scope, and call run, or invoke it with a scope and continuation.
 */
package com.selvidor.app.feature.home;

import app.api.DocumentSyncRepository;

import com.selvidor.app.feature.planner.PlannerComponents;

import o6.Continuation;

import core.Unit;

import coroutines.ComposeUtils;
import coroutines.CoroutineScope;
import coroutines.Deferred;

import functions.Function2;

import repository.ContentRepository;

import suspending.SuspendLambda;

public final class DocsRefreshBlock extends SuspendLambda implements Function2 {
    /**
     * Scope that all three coroutines start in. resume casts it to CoroutineScope, so the
     * one-argument constructor or create must set it before resume runs.
     */
    public Object scope;
    public final HomeViewModel viewModel;

    public DocsRefreshBlock(HomeViewModel homeViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = homeViewModel;
    }

    /** The Kotlin callers' form: the block runs in the view model's scope when [run] is called. */
    public DocsRefreshBlock(HomeViewModel homeViewModel) {
        this(homeViewModel, null);
        this.scope = coroutines.CoroutineScope.of(androidx.lifecycle.ViewModelKt.getViewModelScope(homeViewModel));
    }

    /**
     * Resumes with Unit, which passes throwOnFailure, and starts the work in the scope bound by
     * the constructor.
     */
    public final Object run() {
        return resume(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DocsRefreshBlock docsRefreshBlock = new DocsRefreshBlock(this.viewModel, continuation);
        // The scope passed to invoke becomes the new copy's scope, so each invocation runs in the
        // caller's scope rather than this instance's.
        docsRefreshBlock.scope = obj;
        return docsRefreshBlock;
    }

    @Override
    public final Object resume(Object obj) {
        PlannerComponents.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        HomeViewModel viewModel2 = this.viewModel;
        ContentRepository contentRepository = viewModel2.contentRepository;
        // Only a DocumentSyncRepository carries the profile cache fields. For any other repository
        // the cast yields null and the clearing step is skipped.
        DocumentSyncRepository studentContentRepository = contentRepository instanceof DocumentSyncRepository ? (DocumentSyncRepository) contentRepository : null;
        // Drop the cached profile so that it is fetched again
        if (studentContentRepository != null) {
            studentContentRepository.cachedProfile = null;
            // The timestamp is reset together with the profile, so both fields agree that no
            // profile has been fetched.
            studentContentRepository.lastProfileFetchMillis = 0L;
        }
        // The greeting update receives this Deferred, so it can take the fetched content once the
        // fetch finishes. The agent config load runs apart from both.
        Deferred contentResult = ComposeUtils.async(coroutineScope, new FetchContentAction(viewModel2, null));
        ComposeUtils.launch(coroutineScope, null, 0, new AgentConfigLoadAction(viewModel2, null), 3);
        ComposeUtils.launch(coroutineScope, null, 0, new UpdateGreetingName(contentResult, viewModel2, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DocsRefreshBlock docsRefreshBlock = (DocsRefreshBlock) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        docsRefreshBlock.resume(unit);
        return unit;
    }
}
