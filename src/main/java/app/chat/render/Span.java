/*
 * A typed range over text with int start and end, a type string and optional content, with value
 * equality over all four fields.
 */
package app.chat.render;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class Span {

    public final String content;

    public final int end;

    public final String type;

    public final int start;

    public Span(int start, int end, String type, String content) {
        this.start = start;
        this.end = end;
        this.type = type;
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Span)) {
            return false;
        }
        Span other = (Span) o;
        // The int bounds are compared first, then type and content null-safely.
        if (start != other.start) {
            return false;
        }
        if (end != other.end) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(type, other.type)) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds start, end, type and content in that order; for example, start 2 and end 5 give 2
        // * 31 + 5 = 67 before type is folded in. type must be non-null here, while a null content
        // adds 0.
        int result = Integer.hashCode(start);
        result = 31 * result + Integer.hashCode(end);
        result = 31 * result + type.hashCode();
        return result * 31 + (content == null ? 0 : content.hashCode());
    }

    @Override
    public final String toString() {
        return "Span(start=" + start + ", end=" + end + ", type=" + type + ", content=" + content + ")";
    }
}
