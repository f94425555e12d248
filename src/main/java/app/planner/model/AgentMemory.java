/*
 * Holds two strings, userMd and memoryMd, as an immutable pair with value equality, a hash and a
 * readable form. The two getters return the same two fields under other names, so reading through
 * a getter or the field gives the same value.
 */
package app.planner.model;

import app.callbacks.UrlBuilder;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class AgentMemory {
    public final String userMd;
    public final String memoryMd;

    public AgentMemory(String userMd, String memoryMd) {
        this.userMd = userMd;
        this.memoryMd = memoryMd;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof AgentMemory)) {
                return false;
            }
            AgentMemory agentMemory = (AgentMemory) obj;
            // Both fields must match for two pairs to be equal, and the same instance
            // short-circuits to true before any field is compared.
            return PlannerComposables.areEqual(this.userMd, agentMemory.userMd) && PlannerComposables.areEqual(this.memoryMd, agentMemory.memoryMd);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced here, so hashing needs userMd and memoryMd to be non-null.
        // Equal pairs hash alike because each field feeds the same 31-based combination.
        return (this.userMd.hashCode() * 31) + this.memoryMd.hashCode();
    }

    @Override
    public final String toString() {
        // The builder, the last field and the closing parenthesis are handed together to
        // UrlBuilder.finish.
        return UrlBuilder.finish(new StringBuilder("AgentMemory(userMd=").append(this.userMd).append(", memoryMd="), this.memoryMd, ")");
    }

    /** What the user told the tutor about themselves (the memory sheet's first field). */
    public final String getUserPrompt() {
        return this.userMd;
    }

    /** What the tutor remembered (the memory sheet's second field). */
    public final String getAgentMemory() {
        return this.memoryMd;
    }
}
