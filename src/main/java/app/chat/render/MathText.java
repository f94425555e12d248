/*
 * An inline math piece holding an optional marker string and its text. Both are compared
 * null-safely, and a null marker counts as 0 in the hash.
 */
package app.chat.render;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class MathText implements RunSafelyContinuation {

    public final String marker;

    public final String text;

    public MathText(String marker, String text) {
        this.marker = marker;
        this.text = text;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MathText)) {
            return false;
        }
        MathText other = (MathText) o;
        if (!PlannerComposables.equalsNullSafe(marker, other.marker)) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(text, other.text)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is text.hashCode() + 31 * h(marker). With a null marker it reduces to
        // text.hashCode(), and text itself must be non-null here.
        int result = marker == null ? 0 : marker.hashCode();
        return text.hashCode() + result * 31;
    }

    @Override
    public final String toString() {
        return "MathText(marker=" + marker + ", text=" + text + ")";
    }
}
