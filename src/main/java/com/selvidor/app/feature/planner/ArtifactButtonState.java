/*
 * Four named states, MAKE, WORKING, OPEN and RETRY, with no extra data.
 */
package com.selvidor.app.feature.planner;

public enum ArtifactButtonState {
    MAKE,
    WORKING,
    OPEN,
    RETRY;
}
