/*
 * Holds one immutable snapshot of the chat screen: phase, ready and selected documents, messages,
 * session id, sending and recovering flags, banner, page scope, plan id, history panel data and
 * the current turn stage. The constructor rejects null for its four collections, while sessionId,
 * banner, scope, planId and turnStage may be null. The copy method derives the next snapshot from
 * a base state and a bit mask. equals, hashCode and toString all cover the same fourteen fields.
 */
package com.selvidor.app.feature.chat;

import androidx.activity.e_2;
import app.lambdas.EnumHashes;
import app.planner.model.PageScope;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.List;
import java.util.Set;

/** Full chat screen state. */
public final class ChatUiState {
    public final String banner;
    public final List<app.planner.model.ChatSessionSummary> history;
    public final boolean historyLoading;
    public final boolean historyOpen;
    public final List<app.planner.model.ChatMessage> messages;
    /**
     * Phase is an int code, hashed through EnumHashes.hashOf and compared directly in equals.
     */
    public final int phase;
    public final String planId;
    public final List<app.planner.model.LibraryDocument> readyDocs;
    /**
     * Read together with sessionId by the chat screen's resume observer to decide whether to call
     * resumeChat.
     */
    public final boolean recovering;
    public final PageScope scope;
    public final Set<String> selectedDocIds;
    public final boolean sending;
    /**
     * May be null; the resume observer treats a null or blank id as nothing to resume.
     */
    public final String sessionId;
    /**
     * Nullable stage of the current turn, holding a kind code and a page count.
     */
    public final TurnStage turnStage;

    /**
     * Checks phase and rejects null readyDocs, selectedDocIds, messages and history before
     * assigning. Parameters follow a different order from the field declarations, and copy and
     * hashCode use this parameter order.
     */
    public ChatUiState(int phase, List<app.planner.model.LibraryDocument> readyDocs, Set<String> selectedDocIds, List<app.planner.model.ChatMessage> messages, String sessionId, boolean sending, String banner, PageScope scope, String planId, boolean historyOpen, boolean historyLoading, List<app.planner.model.ChatSessionSummary> history, boolean recovering, TurnStage turnStage) {
        e_2.q(phase, "phase");
        PlannerComposables.checkNotNull(readyDocs, "readyDocs");
        PlannerComposables.checkNotNull(selectedDocIds, "selectedDocIds");
        PlannerComposables.checkNotNull(messages, "messages");
        PlannerComposables.checkNotNull(history, "history");
        this.phase = phase;
        this.readyDocs = readyDocs;
        this.selectedDocIds = selectedDocIds;
        this.messages = messages;
        this.sessionId = sessionId;
        this.sending = sending;
        this.banner = banner;
        this.scope = scope;
        this.planId = planId;
        this.historyOpen = historyOpen;
        this.historyLoading = historyLoading;
        this.history = history;
        this.recovering = recovering;
        this.turnStage = turnStage;
    }

    /** Copies base, taking each field whose bit is set in mask from base instead of the argument. */
    public static ChatUiState copy(ChatUiState base, int phase, List readyDocs, Set selectedDocIds, List messages, String sessionId, boolean sending, String banner, PageScope scope, boolean historyOpen, boolean historyLoading, List history, boolean recovering, TurnStage turnStage, int mask) {
        // Bit values follow the constructor's parameter order: 1 is phase, 2 readyDocs, 4
        // selectedDocIds, 8 messages, and so on up to 8192 for turnStage. For example, mask 1 | 32
        // = 33 keeps the base phase and sending flag and takes messages from the argument.
        if ((mask & 1) != 0) {
            phase = base.phase;
        }
        int phase2 = phase;
        List readyDocs2 = (mask & 2) != 0 ? base.readyDocs : readyDocs;
        Set selectedDocIds2 = (mask & 4) != 0 ? base.selectedDocIds : selectedDocIds;
        List messages2 = (mask & 8) != 0 ? base.messages : messages;
        String sessionId2 = (mask & 16) != 0 ? base.sessionId : sessionId;
        boolean sending2 = (mask & 32) != 0 ? base.sending : sending;
        String banner2 = (mask & 64) != 0 ? base.banner : banner;
        PageScope scope2 = (mask & 128) != 0 ? base.scope : scope;
        String planId2 = (mask & 256) != 0 ? base.planId : null;
        boolean historyOpen2 = (mask & 512) != 0 ? base.historyOpen : historyOpen;
        boolean historyLoading2 = (mask & 1024) != 0 ? base.historyLoading : historyLoading;
        List history2 = (mask & 2048) != 0 ? base.history : history;
        boolean recovering2 = (mask & 4096) != 0 ? base.recovering : recovering;
        TurnStage turnStage2 = (mask & 8192) != 0 ? base.turnStage : turnStage;
        // With mask 0 no field is read from base, so this call still throws a NullPointerException
        // for a null base.
        base.getClass();
        // Re-runs the constructor's checks on the merged values, so a null collection argument
        // whose bit is clear fails before construction.
        e_2.q(phase2, "phase");
        PlannerComposables.checkNotNull(readyDocs2, "readyDocs");
        PlannerComposables.checkNotNull(selectedDocIds2, "selectedDocIds");
        PlannerComposables.checkNotNull(messages2, "messages");
        PlannerComposables.checkNotNull(history2, "history");
        return new ChatUiState(phase2, readyDocs2, selectedDocIds2, messages2, sessionId2, sending2, banner2, scope2, planId2, historyOpen2, historyLoading2, history2, recovering2, turnStage2);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatUiState)) {
            return false;
        }
        ChatUiState other = (ChatUiState) o;
        // Compares fields in constructor order, primitives with != and objects through
        // PlannerComposables.equalsNullSafe, and returns false at the first mismatch.
        if (this.phase != other.phase || !PlannerComposables.equalsNullSafe(this.readyDocs, other.readyDocs) || !PlannerComposables.equalsNullSafe(this.selectedDocIds, other.selectedDocIds) || !PlannerComposables.equalsNullSafe(this.messages, other.messages) || !PlannerComposables.equalsNullSafe(this.sessionId, other.sessionId) || this.sending != other.sending || !PlannerComposables.equalsNullSafe(this.banner, other.banner) || !PlannerComposables.equalsNullSafe(this.scope, other.scope) || !PlannerComposables.equalsNullSafe(this.planId, other.planId) || this.historyOpen != other.historyOpen || this.historyLoading != other.historyLoading || !PlannerComposables.equalsNullSafe(this.history, other.history) || this.recovering != other.recovering) {
            return false;
        }
        // turnStage is compared last, through the same helper, after the other thirteen fields
        // match.
        return PlannerComposables.equalsNullSafe(this.turnStage, other.turnStage);
    }

    @Override
    public final int hashCode() {
        // A 31-based hash in constructor order: each step multiplies by 31, null object fields add
        // 0, and booleans add 1 or 0.
        int result = EnumHashes.hashOf(this.phase) * 31;
        int hashCombineList = androidx.activity.e_2.c(this.readyDocs, result, 31);
        // selectedDocIds needs no null branch because the constructor ensures it is non-null.
        int result2 = (this.selectedDocIds.hashCode() + hashCombineList) * 31;
        int result3 = androidx.activity.e_2.c(this.messages, result2, 31);
        String str = this.sessionId;
        int result4 = (result3 + (str == null ? 0 : str.hashCode())) * 31;
        int result5 = (result4 + (this.sending ? 1 : 0)) * 31;
        String str2 = this.banner;
        int result6 = (result5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        PageScope pageScope = this.scope;
        int result7 = (result6 + (pageScope == null ? 0 : pageScope.hashCode())) * 31;
        String str3 = this.planId;
        int result8 = (result7 + (str3 == null ? 0 : str3.hashCode())) * 31;
        int result9 = (result8 + (this.historyOpen ? 1 : 0)) * 31;
        int result10 = (result9 + (this.historyLoading ? 1 : 0)) * 31;
        int result11 = androidx.activity.e_2.c(this.history, result10, 31);
        int result12 = (result11 + (this.recovering ? 1 : 0)) * 31;
        // turnStage, the last field, is added with no trailing multiply, and a null stage
        // contributes 0.
        return result12 + (this.turnStage == null ? 0 : this.turnStage.hashCode());
    }

    @Override
    public final String toString() {
        // Concatenates the fields in constructor order, with phase passed through e_2.u instead of
        // shown as its raw int.
        return "ChatUiState(phase=" + e_2.u(this.phase) + ", readyDocs=" + this.readyDocs + ", selectedDocIds=" + this.selectedDocIds + ", messages=" + this.messages + ", sessionId=" + this.sessionId + ", sending=" + this.sending + ", banner=" + this.banner + ", scope=" + this.scope + ", planId=" + this.planId + ", historyOpen=" + this.historyOpen + ", historyLoading=" + this.historyLoading + ", history=" + this.history + ", recovering=" + this.recovering + ", turnStage=" + this.turnStage + ")";
    }
}
