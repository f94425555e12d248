/*
 * Immutable snapshot of two update timestamp strings plus a list of new skills. Either timestamp
 * may be null, while hashCode requires newSkills to be present.
 */
package app.planner.model;

import choices.ChoiceList;
import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

public final class AgentPulse {
    public final List newSkills;
    public final String personaUpdatedAt;
    public final String memoryUpdatedAt;

    /**
     * Takes a ChoiceList but stores it in a plain List field; parameter order is memory, persona,
     * skills, the reverse of the field declarations.
     */
    public AgentPulse(String memoryUpdatedAt, String personaUpdatedAt, ChoiceList newSkills) {
        this.memoryUpdatedAt = memoryUpdatedAt;
        this.personaUpdatedAt = personaUpdatedAt;
        this.newSkills = newSkills;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof AgentPulse)) return false;
        AgentPulse agentPulse = (AgentPulse) obj;
        return PlannerComposables.equalsNullSafe(this.memoryUpdatedAt, agentPulse.memoryUpdatedAt) && PlannerComposables.equalsNullSafe(this.personaUpdatedAt, agentPulse.personaUpdatedAt) && PlannerComposables.equalsNullSafe(this.newSkills, agentPulse.newSkills);
    }

    public int hashCode() {
        String memoryUpdatedAt = this.memoryUpdatedAt;
        int memoryHash = (memoryUpdatedAt == null ? 0 : memoryUpdatedAt.hashCode()) * 31;
        String personaUpdatedAt = this.personaUpdatedAt;
        // Null timestamps count as 0, but newSkills is hashed directly, so a null list throws
        // NullPointerException. Example: both timestamps null gives memoryHash 0, then (0 + 0) *
        // 31 = 0, so the result is just newSkills.hashCode().
        return this.newSkills.hashCode() + ((memoryHash + (personaUpdatedAt != null ? personaUpdatedAt.hashCode() : 0)) * 31);
    }

    public String toString() {
        return "AgentPulse(memoryUpdatedAt=" + this.memoryUpdatedAt + ", personaUpdatedAt=" + this.personaUpdatedAt + ", newSkills=" + this.newSkills + ")";
    }
}
