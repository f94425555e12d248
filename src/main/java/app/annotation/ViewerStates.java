/*
 * Shared composable content blocks, each wrapped once in a ComposableLambda by
 * ComposeUtils.composableLambda when the class is first loaded, so every caller uses the same
 * instance. Each entry pairs a block from AgentSlotContent or SwitchComposeLambda with false and
 * its own fixed int.
 */
package app.annotation;

import app.planner.content.SwitchComposeLambda;

import com.selvidor.app.feature.agent.AgentSlotContent;

import e7.ComposeUtils;

import i0.ComposableLambda;

/**
 * Declared abstract with only static members, it serves as a holder rather than being
 * instantiated.
 */
public abstract class ViewerStates {

    public static final ComposableLambda agentOutputState = ComposeUtils.composableLambda(AgentSlotContent.PlannerLoadingMessage, false, -1451377832);
    public static final ComposableLambda agentSummaryState = ComposeUtils.composableLambda(AgentSlotContent.DocViewerLoading, false, 1656992601);

    public static final ComposableLambda agentQuizState = ComposeUtils.composableLambda(SwitchComposeLambda.wsCancelButtonBlock, false, 27592561);
    public static final ComposableLambda agentPdfState = ComposeUtils.composableLambda(AgentSlotContent.ReaderClearAllTitle, false, 947864632);

    /**
     * Only agentPdfState and agentLinkState have static getters; the other fields are read
     * directly.
     */
    public static ComposableLambda getAgentPdfState() { return agentPdfState; }

    public static final ComposableLambda agentLinkState = ComposeUtils.composableLambda(AgentSlotContent.ReaderClearAllBody, false, -1521466887);

    public static ComposableLambda getAgentLinkState() { return agentLinkState; }

    public static final ComposableLambda summaryDiagramState = ComposeUtils.composableLambda(SwitchComposeLambda.readerNoteSaveButtonBlock, false, -616103181);

    public static final ComposableLambda summaryQuizState = ComposeUtils.composableLambda(SwitchComposeLambda.wsCancelTextButtonBlock, false, 821980973);

    public static final ComposableLambda agentChatState = ComposeUtils.composableLambda(SwitchComposeLambda.readerClearAllButtonBlock, false, 392322667);

    /**
     * The three fields from here on follow the same pattern: each wraps one AgentSlotContent block
     * and is created eagerly with the class.
     */
    public static final ComposableLambda agentHistoryState = ComposeUtils.composableLambda(AgentSlotContent.ReaderNoteTitle, false, 517478406);
    public static final ComposableLambda agentDraftState = ComposeUtils.composableLambda(AgentSlotContent.ReaderNoteHint, false, -1486781364);
    public static final ComposableLambda agentReplyState = ComposeUtils.composableLambda(AgentSlotContent.OpenInNewIcon, false, -1220803614);

}
