/*
 * Immutable pair of a name and an email, either of which may be null. It has field-wise equality,
 * a matching hash and a readable text form.
 */
package app.planner.ui2;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class AccountUi {
    public final String name;
    public final String email;

    public AccountUi(final String name, final String email) {
        this.name = name;
        this.email = email;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof AccountUi)) return false;
        final AccountUi that = (AccountUi) other;
        // Both fields use the null-tolerant comparison, so two instances whose names are both null
        // still count as equal.
        if (!PlannerComposables.equalsNullSafe(this.name, that.name)) return false;
        if (!PlannerComposables.equalsNullSafe(this.email, that.email)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 0. For example, a null name and a null email give 0*31+0 = 0,
        // which keeps the hash consistent with equals.
        int result = (this.name == null ? 0 : this.name.hashCode()) * 31;
        result += (this.email == null ? 0 : this.email.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return "AccountUi(name=" + this.name + ", email=" + this.email + ")";
    }
}
