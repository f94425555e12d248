/*
 * Resumption object for the view model's loadAgentConfig. resume stores the delivered result, sets
 * the top bit of label, and calls loadAgentConfig again with this object.
 */
package com.selvidor.app.feature.home;

import o6.Continuation;

import suspending.ContinuationImpl;

public final class HomeViewModelContinuation extends ContinuationImpl {
    public HomeViewModel savedViewModel;
    public Object result;
    public int label;
    public final HomeViewModel viewModel;

    public HomeViewModelContinuation(HomeViewModel homeViewModel, Continuation continuation) {
        super(continuation);
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadAgentConfig(this);
    }
}
