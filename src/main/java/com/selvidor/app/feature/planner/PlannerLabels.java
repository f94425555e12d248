/*
 * Five label blocks built once at class load through ComposeUtils.composableLambda, each pairing a
 * content block with false and a key not repeated among the blocks shown.
 */
package com.selvidor.app.feature.planner;

import app.compose.ComposeUtils;
import app.planner.content.SwitchComposeLambda;
import app.runtime.ComposableBlock;
import com.selvidor.app.feature.agent.AgentSlotContent;

public abstract class PlannerLabels {
    /**
     * Only this label wraps a SwitchComposeLambda block; the other four wrap AgentSlotContent
     * entries.
     */
    public static final ComposableBlock planTitleLabel = ComposeUtils.composableLambda(SwitchComposeLambda.listItemSpacerBlock, false, 184890007);
    public static final ComposableBlock planSubtitleLabel = ComposeUtils.composableLambda(AgentSlotContent.PlannerRestoreLabel, false, -1073963142);
    public static final ComposableBlock planActionLabel = ComposeUtils.composableLambda(AgentSlotContent.PlannerResumeLabel, false, 274171889);
    public static final ComposableBlock planHintLabel = ComposeUtils.composableLambda(AgentSlotContent.PlannerPauseLabel, false, 1772591313);
    public static final ComposableBlock planEmptyLabel = ComposeUtils.composableLambda(AgentSlotContent.PlannerArchiveAction, false, 571734522);
}
