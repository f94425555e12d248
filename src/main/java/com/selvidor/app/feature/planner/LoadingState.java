/*
 * Stateless UiState shared through INSTANCE; equality is plain identity.
 */
package com.selvidor.app.feature.planner;

public final class LoadingState implements UiState {
    public static final LoadingState INSTANCE = new LoadingState();
}
