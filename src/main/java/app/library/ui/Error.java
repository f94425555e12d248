/*
 * Carries a message as the error case of the AnnotationRepository family, compared by message and
 * printed as Error(message=...).
 */
package app.library.ui;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class Error implements AnnotationRepository {
    public final String message;

    public Error(String str) {
        this.message = str;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Error)) {
            return false;
        }
        return PlannerComposables.equalsNullSafe(this.message, ((Error) obj).message);
    }

    public int hashCode() {
        // Hashes by message alone, so equal Error values share a hash.
        return this.message.hashCode();
    }

    public String toString() {
        return i.j_2.m(new StringBuilder("Error(message="), this.message, ")");
    }
}
