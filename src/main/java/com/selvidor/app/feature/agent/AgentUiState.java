/*
 * Holds one immutable snapshot of the Agent screen: phase, config, messages, document selection,
 * history and memory panels, attachments, live activity and status flags. The constructor rejects
 * null for its six collection fields, so every list and set is non-null. Config, memory,
 * conversationId, banner, compactionPct and pulse may be null. The copy method builds the next
 * snapshot from a base state and a bit mask. equals, hashCode and toString all cover the same
 * eighteen fields, so two snapshots with equal contents compare equal and hash alike.
 */
package com.selvidor.app.feature.agent;

import androidx.activity.e_2;
import app.lambdas.EnumHashes;
import app.planner.model.AgentConfig;
import app.planner.model.AgentMemory;
import app.planner.model.AgentPulse;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** Full Agent screen state. */
public final class AgentUiState {
    /**
     * Phase is stored as an int code; equals compares it directly, while hashCode passes it
     * through EnumHashes.hashOf.
     */
    public final int phase;
    public final AgentConfig config;
    public final List<app.planner.model.AgentMessage> messages;
    public final boolean sending;
    /**
     * Ids of the documents currently selected; the constructor guarantees this set is non-null.
     */
    public final Set<String> selectedDocIds;
    public final String conversationId;
    public final String banner;
    public final List<app.planner.model.LibraryDocument> readyDocs;
    public final boolean historyOpen;
    public final List<app.planner.model.AgentConversationSummary> history;
    public final boolean memoryOpen;
    public final AgentMemory memory;
    public final List<app.planner.model.AgentAttachment> pendingAttachments;
    /**
     * Non-null, like the other collection fields; it is stored as the list passed in.
     */
    public final List<AgentActivity> liveActivity;
    /**
     * May be null; hashCode counts a null value as 0.
     */
    public final Integer compactionPct;
    public final AgentPulse pulse;
    public final boolean resumedHint;
    public final boolean recovering;

    /**
     * Checks phase and the six collections before any assignment, so a null list fails before a
     * half-built state exists. Collections are stored by reference, so a caller that later mutates
     * a passed list also changes this state.
     */
    public AgentUiState(int phase, AgentConfig config, List<app.planner.model.AgentMessage> messages, boolean sending, Set<String> selectedDocIds, String conversationId, String banner, List<app.planner.model.LibraryDocument> readyDocs, boolean historyOpen, List<app.planner.model.AgentConversationSummary> history, boolean memoryOpen, AgentMemory memory, List<app.planner.model.AgentAttachment> pendingAttachments, List<AgentActivity> liveActivity, Integer compactionPct, AgentPulse pulse, boolean resumedHint, boolean recovering) {
        e_2.q(phase, "phase");
        PlannerComposables.checkNotNull(messages, "messages");
        PlannerComposables.checkNotNull(selectedDocIds, "selectedDocIds");
        PlannerComposables.checkNotNull(readyDocs, "readyDocs");
        PlannerComposables.checkNotNull(history, "history");
        PlannerComposables.checkNotNull(pendingAttachments, "pendingAttachments");
        PlannerComposables.checkNotNull(liveActivity, "liveActivity");
        this.phase = phase;
        this.config = config;
        this.messages = messages;
        this.sending = sending;
        this.selectedDocIds = selectedDocIds;
        this.conversationId = conversationId;
        this.banner = banner;
        this.readyDocs = readyDocs;
        this.historyOpen = historyOpen;
        this.history = history;
        this.memoryOpen = memoryOpen;
        this.memory = memory;
        this.pendingAttachments = pendingAttachments;
        this.liveActivity = liveActivity;
        this.compactionPct = compactionPct;
        this.pulse = pulse;
        this.resumedHint = resumedHint;
        this.recovering = recovering;
    }

    /** Copies base, taking each field whose bit is set in mask from base instead of the argument. */
    public static AgentUiState copy(AgentUiState base, int phase, AgentConfig config, List messages, boolean sending, Set selectedDocIds, String conversationId, String banner, ArrayList readyDocs, List history, AgentMemory memory, List pendingAttachments, List liveActivity, Integer compactionPct, AgentPulse pulse, boolean resumedHint, boolean recovering, int mask) {
        AgentConfig config2;
        List messages2;
        // Bit 1 selects the base phase, and each later field uses the next power of two, in field
        // order, up to 131072 for recovering. For example, mask 4 | 8 = 12 keeps the base messages
        // and sending flag, while phase and config come from the arguments.
        if ((mask & 1) != 0) {
            phase = base.phase;
        }
        int phase2 = phase;
        if ((mask & 2) != 0) {
            config2 = base.config;
        } else {
            config2 = config;
        }
        if ((mask & 4) != 0) {
            messages2 = base.messages;
        } else {
            messages2 = messages;
        }
        // From here on, each field is picked with one conditional expression; bit 8 is sending,
        // bit 16 is selectedDocIds, bit 32 is conversationId, and so on.
        boolean sending2 = (mask & 8) != 0 ? base.sending : sending;
        Set selectedDocIds2 = (mask & 16) != 0 ? base.selectedDocIds : selectedDocIds;
        String conversationId2 = (mask & 32) != 0 ? base.conversationId : conversationId;
        String banner2 = (mask & 64) != 0 ? base.banner : banner;
        List readyDocs2 = (mask & 128) != 0 ? base.readyDocs : readyDocs;
        boolean historyOpen2 = (mask & 256) != 0 ? base.historyOpen : false;
        List history2 = (mask & 512) != 0 ? base.history : history;
        boolean memoryOpen2 = (mask & 1024) != 0 ? base.memoryOpen : false;
        AgentMemory memory2 = (mask & 2048) != 0 ? base.memory : memory;
        List pendingAttachments2 = (mask & 4096) != 0 ? base.pendingAttachments : pendingAttachments;
        List liveActivity2 = (mask & 8192) != 0 ? base.liveActivity : liveActivity;
        Integer compactionPct2 = (mask & 16384) != 0 ? base.compactionPct : compactionPct;
        // 32768 and 65536 are 2^15 and 2^16, matching pulse and resumedHint in field order.
        AgentPulse pulse2 = (32768 & mask) != 0 ? base.pulse : pulse;
        boolean resumedHint2 = (65536 & mask) != 0 ? base.resumedHint : resumedHint;
        boolean recovering2 = (mask & 131072) != 0 ? base.recovering : recovering;
        // With mask 0 no field is read from base, so this call is what still fails fast with a
        // NullPointerException for a null base.
        base.getClass();
        e_2.q(phase2, "phase");
        // Repeats the constructor's checks on the merged values, so a null list passed for a field
        // whose bit is clear fails before construction.
        PlannerComposables.checkNotNull(messages2, "messages");
        PlannerComposables.checkNotNull(selectedDocIds2, "selectedDocIds");
        PlannerComposables.checkNotNull(readyDocs2, "readyDocs");
        PlannerComposables.checkNotNull(history2, "history");
        PlannerComposables.checkNotNull(pendingAttachments2, "pendingAttachments");
        PlannerComposables.checkNotNull(liveActivity2, "liveActivity");
        return new AgentUiState(phase2, config2, messages2, sending2, selectedDocIds2, conversationId2, banner2, readyDocs2, historyOpen2, history2, memoryOpen2, memory2, pendingAttachments2, liveActivity2, compactionPct2, pulse2, resumedHint2, recovering2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AgentUiState)) {
            return false;
        }
        AgentUiState agentUiState = (AgentUiState) obj;
        // Primitives are compared with != and object fields through
        // PlannerComposables.equalsNullSafe, in field order; evaluation stops at the first
        // mismatch and returns false.
        if (this.phase != agentUiState.phase || !PlannerComposables.equalsNullSafe(this.config, agentUiState.config) || !PlannerComposables.equalsNullSafe(this.messages, agentUiState.messages) || this.sending != agentUiState.sending || !PlannerComposables.equalsNullSafe(this.selectedDocIds, agentUiState.selectedDocIds) || !PlannerComposables.equalsNullSafe(this.conversationId, agentUiState.conversationId) || !PlannerComposables.equalsNullSafe(this.banner, agentUiState.banner) || !PlannerComposables.equalsNullSafe(this.readyDocs, agentUiState.readyDocs) || this.historyOpen != agentUiState.historyOpen || !PlannerComposables.equalsNullSafe(this.history, agentUiState.history) || this.memoryOpen != agentUiState.memoryOpen || !PlannerComposables.equalsNullSafe(this.memory, agentUiState.memory) || !PlannerComposables.equalsNullSafe(this.pendingAttachments, agentUiState.pendingAttachments) || !PlannerComposables.equalsNullSafe(this.liveActivity, agentUiState.liveActivity) || !PlannerComposables.equalsNullSafe(this.compactionPct, agentUiState.compactionPct) || !PlannerComposables.equalsNullSafe(this.pulse, agentUiState.pulse) || this.resumedHint != agentUiState.resumedHint) {
            return false;
        }
        // Recovering sits outside the chain and decides the result only once the other seventeen
        // fields match.
        return this.recovering == agentUiState.recovering;
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running total by 31 before adding the next field, so a field's
        // weight depends on its position. Null object fields add 0, and a true flag adds 1 while
        // false adds 0.
        int result = EnumHashes.hashOf(this.phase) * 31;
        AgentConfig agentConfig = this.config;
        int result2 = (result + (agentConfig == null ? 0 : agentConfig.hashCode())) * 31;
        int hashCombineList = e_2.c(this.messages, result2, 31);
        int result3 = (hashCombineList + (this.sending ? 1 : 0)) * 31;
        // selectedDocIds is hashed with no null branch because the constructor guarantees it is
        // non-null.
        int result4 = (this.selectedDocIds.hashCode() + result3) * 31;
        String str = this.conversationId;
        int result5 = (result4 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.banner;
        int result6 = (result5 + (str2 == null ? 0 : str2.hashCode())) * 31;
        int result7 = e_2.c(this.readyDocs, result6, 31);
        int result8 = (result7 + (this.historyOpen ? 1 : 0)) * 31;
        int result9 = e_2.c(this.history, result8, 31);
        int result10 = (result9 + (this.memoryOpen ? 1 : 0)) * 31;
        AgentMemory agentMemory = this.memory;
        int result11 = (result10 + (agentMemory == null ? 0 : agentMemory.hashCode())) * 31;
        int result12 = e_2.c(this.pendingAttachments, result11, 31);
        int result13 = e_2.c(this.liveActivity, result12, 31);
        Integer num = this.compactionPct;
        int result14 = (result13 + (num == null ? 0 : num.hashCode())) * 31;
        AgentPulse agentPulse = this.pulse;
        int result15 = (result14 + (agentPulse == null ? 0 : agentPulse.hashCode())) * 31;
        int result16 = (result15 + (this.resumedHint ? 1 : 0)) * 31;
        // The last field is added without a trailing multiply, which closes the 31-based chain.
        return result16 + (this.recovering ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Appends the fields in declaration order, with phase passed through e_2.t rather than
        // appended as its raw int.
        StringBuilder sb = new StringBuilder("AgentUiState(phase=").append(e_2.t(this.phase)).append(", config=").append(this.config).append(", messages=").append(this.messages).append(", sending=").append(this.sending).append(", selectedDocIds=").append(this.selectedDocIds).append(", conversationId=").append(this.conversationId).append(", banner=").append(this.banner).append(", readyDocs=").append(this.readyDocs).append(", historyOpen=").append(this.historyOpen).append(", history=").append(this.history).append(", memoryOpen=").append(this.memoryOpen).append(", memory=").append(this.memory).append(", pendingAttachments=").append(this.pendingAttachments).append(", liveActivity=").append(this.liveActivity).append(", compactionPct=").append(this.compactionPct).append(", pulse=").append(this.pulse).append(", resumedHint=").append(this.resumedHint).append(", recovering=");
        return sb.append(this.recovering).append(")").toString();
    }
}
