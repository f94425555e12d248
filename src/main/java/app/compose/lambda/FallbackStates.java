/*
 * Holds one static flow, created from ProviderFactory.nullProvider1 once at class load.
 */
package app.compose.lambda;

import app.planner.compose.ChangedFlagsKt;
import app.planner.content.PreferenceFlow;

public abstract class FallbackStates {
    public static final PreferenceFlow fallbackState = ChangedFlagsKt.createFlow(ProviderFactory.nullProvider1);
}
