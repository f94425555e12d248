/*
 * Value holder for a skill entry with a name, a description and an update stamp. equals, hashCode
 * and toString all take the fields in constructor order: name, description, updatedAt. A new field
 * therefore has to be added to all three.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class AgentPulseSkill {

    public final String description;

    public final String name;

    public final String updatedAt;

    /**
     * Arguments are stored as given, with no checks, and the parameter order differs from the
     * field declaration order.
     */
    public AgentPulseSkill(String name, String description, String updatedAt) {
        this.name = name;
        this.description = description;
        this.updatedAt = updatedAt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgentPulseSkill)) {
            return false;
        }
        AgentPulseSkill other = (AgentPulseSkill) o;
        return PlannerComposables.areEqual(this.name, other.name) && PlannerComposables.areEqual(this.description, other.description) && PlannerComposables.areEqual(this.updatedAt, other.updatedAt);
    }

    @Override
    public final int hashCode() {
        // name is hashed with a direct call, so it must be non-null before the object is hashed;
        // updatedAt may be null and then adds 0.
        int result = e_2.c(this.description, this.name.hashCode() * 31, 31);
        String updated = this.updatedAt;
        return result + (updated == null ? 0 : updated.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AgentPulseSkill(name=");
        sb.append(this.name);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", updatedAt=");
        return UrlBuilder.finish(sb, this.updatedAt, ")");
    }
}
