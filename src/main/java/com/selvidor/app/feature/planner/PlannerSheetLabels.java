/*
 * One sheet label block, built once at class load from AgentSlotContent.PlannerTitleIcon via
 * ComposeUtils.composableLambda.
 */
package com.selvidor.app.feature.planner;

import app.compose.ComposeUtils;
import app.runtime.ComposableBlock;
import com.selvidor.app.feature.agent.AgentSlotContent;

public abstract class PlannerSheetLabels {
    public static final ComposableBlock planSheetLabel = ComposeUtils.composableLambda(AgentSlotContent.PlannerTitleIcon, false, -457221986);
}
