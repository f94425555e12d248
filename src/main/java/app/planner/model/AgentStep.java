/*
 * Value holder for one numbered step with a title, a status and an optional note; equals, hashCode
 * and toString each take the fields in the order id, title, status, note.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class AgentStep {

    public final String status;

    public final String title;

    public final String note;
    public final int id;

    public AgentStep(int id, String title, String status, String note) {
        this.id = id;
        this.title = title;
        this.status = status;
        this.note = note;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AgentStep)) {
            return false;
        }
        AgentStep other = (AgentStep) o;
        // The int id is compared first with ==, so steps with different ids are unequal before any
        // string is looked at.
        return this.id == other.id && PlannerComposables.areEqual(this.title, other.title) && PlannerComposables.areEqual(this.status, other.status) && PlannerComposables.areEqual(this.note, other.note);
    }

    @Override
    public final int hashCode() {
        // id seeds the hash through Integer.hashCode; note is the only field guarded for null and
        // adds 0 when absent.
        int result = e_2.c(this.status, e_2.c(this.title, Integer.hashCode(this.id) * 31, 31), 31);
        String stepNote = this.note;
        return result + (stepNote == null ? 0 : stepNote.hashCode());
    }

    @Override
    public final String toString() {
        return "AgentStep(id=" + this.id + ", title=" + this.title + ", status=" + this.status + ", note=" + this.note + ")";
    }
}
