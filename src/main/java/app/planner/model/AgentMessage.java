/*
 * Holds one agent message: text content, attachments, an optional plan, streaming and failed
 * flags, a string localId and an optional creation time. The nine-argument constructor is where
 * every other path ends. The mask constructor fills defaults for optional arguments. Because the
 * fields are final, copy (and copyWith, which only forwards to it) builds a changed message from
 * an existing one. Equality and hashing cover all nine fields.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import m6.s_2;

public final class AgentMessage {
    public final String id;
    public final String role;
    public final String content;
    public final List<AgentAttachment> attachments;
    public final AgentPlan plan;
    public final boolean streaming;
    public final boolean failed;
    public final String localId;
    public final Instant createdAt;

    /**
     * Only content, attachments and localId are passed to checkNotNullParameter. id, role, plan
     * and createdAt are stored as given; plan and createdAt may be null, and hashCode counts a
     * null there as 0.
     */
    public AgentMessage(String id, String role, String content, List attachments, AgentPlan plan, boolean streaming, boolean failed, String localId, Instant createdAt) {
        PlannerComposables.checkNotNullParameter(content, "content");
        PlannerComposables.checkNotNullParameter(attachments, "attachments");
        PlannerComposables.checkNotNullParameter(localId, "localId");
        this.id = id;
        this.role = role;
        this.content = content;
        this.attachments = attachments;
        this.plan = plan;
        this.streaming = streaming;
        this.failed = failed;
        this.localId = localId;
        this.createdAt = createdAt;
    }

    // Set bits in mask select the default for the matching optional argument.
    public AgentMessage(String id, String role, String content, List attachments, AgentPlan plan, boolean streaming, String localId, Instant createdAt, int mask) {
        // Bit 8 swaps attachments for s_2.m, 16 clears plan, 32 clears streaming, 128 sets localId
        // to the empty string and 256 clears createdAt. failed is always false here, and bits 1,
        // 2, 4 and 64 are not read. Example: mask 8 | 256 = 264 keeps plan, streaming and localId
        // as passed but uses the default attachments and a null createdAt.
        this(id, role, content, (mask & 8) != 0 ? s_2.m : attachments, (mask & 16) != 0 ? null : plan, (mask & 32) != 0 ? false : streaming, false, (mask & 128) != 0 ? "" : localId, (mask & 256) != 0 ? null : createdAt);
    }

    // Set bits in mask keep the value of the given message instead of the argument.
    public static AgentMessage copy(AgentMessage agentMessage, String content, ArrayList attachments, AgentPlan plan, boolean failed, int mask) {
        // id, role, streaming, localId and createdAt have no argument, so with their bit clear
        // they become null, false, null and null; bits 1, 2 and 128 must be set for the id, role
        // and localId checks below to see real values. Example: mask 507 (every bit but 4) keeps
        // everything from the original except content, which comes from the argument.
        String newId = (mask & 1) != 0 ? agentMessage.id : null;
        String newRole = (mask & 2) != 0 ? agentMessage.role : null;
        String newContent = (mask & 4) != 0 ? agentMessage.content : content;
        List newAttachments = (mask & 8) != 0 ? agentMessage.attachments : attachments;
        AgentPlan newPlan = (mask & 16) != 0 ? agentMessage.plan : plan;
        boolean newStreaming = (mask & 32) != 0 ? agentMessage.streaming : false;
        boolean newFailed = (mask & 64) != 0 ? agentMessage.failed : failed;
        String newLocalId = (mask & 128) != 0 ? agentMessage.localId : null;
        Instant newCreatedAt = (mask & 256) != 0 ? agentMessage.createdAt : null;
        // The checks run on the merged values, after the mask has chosen between the original and
        // the arguments.
        PlannerComposables.checkNotNullParameter(newId, "id");
        PlannerComposables.checkNotNullParameter(newRole, "role");
        PlannerComposables.checkNotNullParameter(newContent, "content");
        PlannerComposables.checkNotNullParameter(newAttachments, "attachments");
        PlannerComposables.checkNotNullParameter(newLocalId, "localId");
        return new AgentMessage(newId, newRole, newContent, newAttachments, newPlan, newStreaming, newFailed, newLocalId, newCreatedAt);
    }

    /** copy() under the name the agent screen's text appenders call. */
    public static AgentMessage copyWith(AgentMessage agentMessage, String content, ArrayList attachments, AgentPlan plan, boolean failed, int mask) {
        return copy(agentMessage, content, attachments, plan, failed, mask);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AgentMessage)) {
                return false;
            }
            AgentMessage agentMessage = (AgentMessage) obj;
            // Every field takes part, so two messages that differ only in streaming or failed are
            // unequal.
            return PlannerComposables.areEqual(this.id, agentMessage.id) && PlannerComposables.areEqual(this.role, agentMessage.role) && PlannerComposables.areEqual(this.content, agentMessage.content) && PlannerComposables.areEqual(this.attachments, agentMessage.attachments) && PlannerComposables.areEqual(this.plan, agentMessage.plan) && this.streaming == agentMessage.streaming && this.failed == agentMessage.failed && PlannerComposables.areEqual(this.localId, agentMessage.localId) && PlannerComposables.areEqual(this.createdAt, agentMessage.createdAt);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields fold in declaration order with multiplier 31. id is dereferenced directly, a null
        // plan or createdAt adds 0, and createdAt is added last without a further multiply.
        int hc = this.id.hashCode() * 31;
        int hcRole = e_2.c(this.role, hc, 31);
        int hcContent = e_2.c(this.content, hcRole, 31);
        int hcAttachments = e_2.c(this.attachments, hcContent, 31);
        int hcPlan = (hcAttachments + (this.plan == null ? 0 : this.plan.hashCode())) * 31;
        int hcStreaming = (hcPlan + (this.streaming ? 1 : 0)) * 31;
        int hcFailed = (hcStreaming + (this.failed ? 1 : 0)) * 31;
        int hcLocalId = e_2.c(this.localId, hcFailed, 31);
        return hcLocalId + (this.createdAt != null ? this.createdAt.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AgentMessage(id=").append(this.id).append(", role=").append(this.role).append(", content=").append(this.content).append(", attachments=").append(this.attachments).append(", plan=").append(this.plan).append(", streaming=").append(this.streaming).append(", failed=").append(this.failed).append(", localId=").append(this.localId).append(", createdAt=");
        sb.append(this.createdAt).append(")");
        return sb.toString();
    }
}
