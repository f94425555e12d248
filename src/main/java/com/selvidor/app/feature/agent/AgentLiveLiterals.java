/*
 * Builds three composable blocks once, when the class loads. Each wraps a shared lambda through
 * ComposeUtils.composableLambda with a false flag and its own fixed integer, so every caller
 * reuses the same instance.
 */
package com.selvidor.app.feature.agent;

import app.planner.content.SwitchComposeLambda;
import compose.ComposeUtils;
import blocks.ComposableBlock;

public abstract class AgentLiveLiterals {
    public static final ComposableBlock titleLiteral = ComposeUtils.composableLambda(SwitchComposeLambda.newConversationButtonBlock, false, -2067152175);
    public static final ComposableBlock bodyLiteral = ComposeUtils.composableLambda(SwitchComposeLambda.historyCancelButtonBlock, false, -1853535089);
    public static final ComposableBlock stateLiteral = ComposeUtils.composableLambda(AgentSlotContent.NewConversationConfirm, false, -1978423190);
}
