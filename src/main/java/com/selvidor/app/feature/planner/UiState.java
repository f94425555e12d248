/*
 * Marker interface implemented by LoadingState, ContentState and FailedState.
 */
package com.selvidor.app.feature.planner;

public interface UiState {
}
