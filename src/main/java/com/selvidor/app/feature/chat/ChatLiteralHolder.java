/*
 * Creates two static composable blocks when the class loads, from AgentSlotContent lambdas via
 * ComposeUtils.composableLambda, each with a false flag and its own fixed integer.
 */
package com.selvidor.app.feature.chat;

import com.selvidor.app.feature.agent.AgentSlotContent;
import compose.ComposeUtils;
import blocks.ComposableBlock;

public abstract class ChatLiteralHolder {
    public static final ComposableBlock chatTitleLiteral = ComposeUtils.composableLambda(AgentSlotContent.SpinnerContent, false, -1763850058);
    public static final ComposableBlock chatHintLiteral = ComposeUtils.composableLambda(AgentSlotContent.ChatPickerSearchPlaceholder, false, 1366250909);
}
