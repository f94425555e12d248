/*
 * Holds one static flow, created from ProviderFactory.nullProvider0 once at class load.
 */
package app.compose.lambda;

import app.planner.compose.ChangedFlagsKt;
import app.planner.content.PreferenceFlow;

public abstract class LazyStates {
    public static final PreferenceFlow sharedState = ChangedFlagsKt.createFlow(ProviderFactory.nullProvider0);
}
