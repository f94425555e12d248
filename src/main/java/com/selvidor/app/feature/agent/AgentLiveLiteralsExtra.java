/*
 * Creates four static composable blocks when the class loads. Each wraps one lambda from
 * SwitchComposeLambda or AgentSlotContent through ComposeUtils.composableLambda, with a false flag
 * and its own fixed integer, so all uses share one instance.
 */
package com.selvidor.app.feature.agent;

import app.planner.content.SwitchComposeLambda;
import compose.ComposeUtils;
import blocks.ComposableBlock;

public abstract class AgentLiveLiteralsExtra {
    public static final ComposableBlock actionLiteral = ComposeUtils.composableLambda(AgentSlotContent.TasksAddHint, false, 706663597);
    public static final ComposableBlock labelLiteral = ComposeUtils.composableLambda(SwitchComposeLambda.tasksDeleteButtonBlock, false, 2087446028);
    public static final ComposableBlock hintLiteral = ComposeUtils.composableLambda(SwitchComposeLambda.tasksCancelButtonBlock, false, -1923535730);
    public static final ComposableBlock iconLiteral = ComposeUtils.composableLambda(AgentSlotContent.TasksDeleteConfirm, false, -403543725);
}
