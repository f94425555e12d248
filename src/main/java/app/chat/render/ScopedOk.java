/*
 * Success result carrying a nullable PageScope. Equality and the hash are null-safe, and toString
 * prints it as Ok(scope=...).
 */
package app.chat.render;

import com.selvidor.app.feature.planner.PlannerComposables;

import app.planner.model.PageScope;

public final class ScopedOk {

    public final PageScope scope;

    public ScopedOk(PageScope scope) {
        this.scope = scope;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ScopedOk)) {
            return false;
        }
        ScopedOk other = (ScopedOk) o;
        if (!PlannerComposables.equalsNullSafe(scope, other.scope)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null scope hashes to 0, matching the null-safe equals.
        return scope == null ? 0 : scope.hashCode();
    }

    @Override
    public final String toString() {
        return "Ok(scope=" + scope + ")";
    }

    /** The chosen scope (null for the whole document), under the name the scope handlers read. */
    public final PageScope getValue() {
        return this.scope;
    }
}
