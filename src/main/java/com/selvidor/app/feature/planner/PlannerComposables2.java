/*
 * Five composable blocks created once at class load, each wrapping a shared content block via
 * ComposeUtils.composableLambda with false and its own integer key.
 */
package com.selvidor.app.feature.planner;

import app.compose.ComposeUtils;
import app.planner.content.SwitchComposeLambda;
import app.runtime.ComposableBlock;
import com.selvidor.app.feature.agent.AgentSlotContent;

public abstract class PlannerComposables2 {
    public static final ComposableBlock planHeaderContent = ComposeUtils.composableLambda(AgentSlotContent.PlannerBackButton, false, 1860171223);
    public static final ComposableBlock planDayContent = ComposeUtils.composableLambda(AgentSlotContent.PlannerPlanMenu, false, 1376126877);
    public static final ComposableBlock planFooterContent = ComposeUtils.composableLambda(AgentSlotContent.PlannerArchiveLabel, false, 416794626);
    /**
     * The last two wrap SwitchComposeLambda spacer blocks rather than AgentSlotContent entries; no
     * key repeats among the five.
     */
    public static final ComposableBlock planItemContent = ComposeUtils.composableLambda(SwitchComposeLambda.spacerLargeBlock, false, -717985246);
    public static final ComposableBlock planEmptyContent = ComposeUtils.composableLambda(SwitchComposeLambda.spacerSmallBlock, false, -1943582138);
}
