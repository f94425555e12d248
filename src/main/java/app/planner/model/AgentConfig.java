/*
 * Holds one snapshot of the agent feature's settings and usage counters as public fields, eleven
 * of them final and set once by the constructor. equals, hashCode and toString all cover those
 * eleven fields in declaration order. The mutable pendingTaskCount is left out of all three, so it
 * can change without altering equality or hash.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.ArrayList;
import java.util.List;

/** Agent feature configuration and usage limits. */
public final class AgentConfig {
    public final boolean enabled;
    public final String reason;
    public final boolean onboarded;
    public final int dailyLimit;
    public final int usedToday;
    public final int maxFileMb;
    /**
     * Holds the same list object the constructor received, so later changes to that list show
     * through here and in equals and hashCode.
     */
    public final List<String> allowedMimes;
    public final String welcomeMd;
    public final String agentName;
    public final String role;
    public final int autoResumeWindowHours;
    /** The open tasks (not done) when the config was read; the agent screen starts on them. */
    public int pendingTaskCount;

    public AgentConfig(boolean enabled, String reason, boolean onboarded,
                       int dailyLimit, int usedToday, int maxFileMb,
                       ArrayList<String> allowedMimes,
                       String welcomeMd, String agentName,
                       String role, int autoResumeWindowHours) {
        this.enabled = enabled;
        this.reason = reason;
        this.onboarded = onboarded;
        this.dailyLimit = dailyLimit;
        this.usedToday = usedToday;
        this.maxFileMb = maxFileMb;
        this.allowedMimes = allowedMimes;
        this.welcomeMd = welcomeMd;
        this.agentName = agentName;
        this.role = role;
        this.autoResumeWindowHours = autoResumeWindowHours;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AgentConfig)) return false;
        AgentConfig that = (AgentConfig) o;
        // Primitive fields are compared with == and reference fields through
        // PlannerComposables.equalsNullSafe; every field but pendingTaskCount must match.
        return enabled == that.enabled
                && PlannerComposables.equalsNullSafe(reason, that.reason)
                && onboarded == that.onboarded
                && dailyLimit == that.dailyLimit
                && usedToday == that.usedToday
                && maxFileMb == that.maxFileMb
                && PlannerComposables.equalsNullSafe(allowedMimes, that.allowedMimes)
                && PlannerComposables.equalsNullSafe(welcomeMd, that.welcomeMd)
                && PlannerComposables.equalsNullSafe(agentName, that.agentName)
                && PlannerComposables.equalsNullSafe(role, that.role)
                && autoResumeWindowHours == that.autoResumeWindowHours;
    }

    @Override public int hashCode() {
        // Combines fields as result = 31 * result + part, with a boolean counting as 1 or 0 and
        // int arithmetic wrapping on overflow; for example, enabled true and reason null give 31 *
        // 1 + 0 = 31 after two steps.
        int result = (enabled ? 1 : 0);
        // reason is the only reference field null-guarded here; allowedMimes, welcomeMd, agentName
        // and role must be non-null or hashing throws NullPointerException.
        result = 31 * result + (reason != null ? reason.hashCode() : 0);
        result = 31 * result + (onboarded ? 1 : 0);
        result = 31 * result + dailyLimit;
        result = 31 * result + usedToday;
        result = 31 * result + maxFileMb;
        result = 31 * result + allowedMimes.hashCode();
        result = 31 * result + welcomeMd.hashCode();
        result = 31 * result + agentName.hashCode();
        result = 31 * result + role.hashCode();
        result = 31 * result + autoResumeWindowHours;
        return result;
    }

    @Override public String toString() {
        return "AgentConfig(enabled=" + enabled + ", reason=" + reason
                + ", onboarded=" + onboarded + ", dailyLimit=" + dailyLimit
                + ", usedToday=" + usedToday + ", maxFileMb=" + maxFileMb
                + ", allowedMimes=" + allowedMimes + ", welcomeMd=" + welcomeMd
                + ", agentName=" + agentName + ", role=" + role
                + ", autoResumeWindowHours=" + autoResumeWindowHours + ")";
    }
}
