/*
 * Collects a flow into the home view model, with caseIndex choosing how each value is handled.
 * Case 0 takes SubscriptionInfo values and writes them into the view model's uiState. Any other
 * index takes String values, calls refreshIfDue, and starts a list refresh when the string is
 * documents or content.
 */
package com.selvidor.app.feature.home;

import com.selvidor.app.feature.planner.PlannerComposables;

import o6.Continuation;

import core.Unit;

import coroutines.ComposeUtils;

import flow.FlowCollector;
import app.flow.MutableStateFlow;

import app.planner.model.SubscriptionInfo;

import app.navigation.AnnotationMapper;

public final class HomeStateCollector implements FlowCollector {
    /**
     * 0 selects the subscription handler; every other value selects the string handler.
     */
    public final int caseIndex;
    public final HomeViewModel viewModel;

    public HomeStateCollector(HomeViewModel homeViewModel, int i2) {
        this.caseIndex = i2;
        this.viewModel = homeViewModel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int i2 = this.caseIndex;
        HomeViewModel homeViewModel = this.viewModel;
        switch (i2) {
            case 0:
                SubscriptionInfo subscriptionInfo = (SubscriptionInfo) obj;
                MutableStateFlow mutableStateFlow = homeViewModel.uiState;
                HomeUiState value = (HomeUiState) mutableStateFlow.getValue();
                // Mask 3967 is 4095 with only 0x80 cleared. It therefore keeps every field but
                // subscription, which takes the emitted value.
                mutableStateFlow.setValue(HomeUiState.copy(value, null, null, null, 0, 0, subscriptionInfo, false, null, false, null, 3967));
                break;
            default:
                String str = (String) obj;
                homeViewModel.refreshIfDue();
                // Any other string only triggers refreshIfDue.
                if (PlannerComposables.areEqual(str, "documents") || PlannerComposables.areEqual(str, "content")) {
                    ComposeUtils.launch(AnnotationMapper.viewModelScope(homeViewModel), null, 0, new HomeListRefresher(homeViewModel, null), 3);
                }
                break;
        }
        return unit;
    }
}
