/*
 * A list item holding a marker string, AnnotatedText content and a nesting level. It is a
 * RunSafelyContinuation block variant with value equality over all three fields.
 */
package app.chat.render;

import com.selvidor.app.feature.planner.PlannerComposables;

import app.compose.lambdas.AnnotatedText;

public final class Bullet implements RunSafelyContinuation {

    public final String marker;

    public final AnnotatedText content;

    public final int level;

    public Bullet(String marker, AnnotatedText content) {
        // marker must be non-null, since hashCode dereferences it; content is dereferenced there
        // too but is not checked.
        PlannerComposables.checkParamNotNull(marker, "marker");
        this.marker = marker;
        this.content = content;
        // This constructor always sets level to 0, so every Bullet built through it is top-level.
        this.level = 0;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Bullet)) {
            return false;
        }
        Bullet other = (Bullet) o;
        if (!PlannerComposables.equalsNullSafe(marker, other.marker)) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(content, other.content)) {
            return false;
        }
        if (level != other.level) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The fold is ((h(marker) * 31) + h(content)) * 31 + level, and level adds 0 for instances
        // from this constructor.
        int result = marker.hashCode();
        result = 31 * result + content.hashCode();
        return Integer.hashCode(level) + result * 31;
    }

    @Override
    public final String toString() {
        return "Bullet(marker=" + marker + ", content=" + content + ", level=" + level + ")";
    }
}
