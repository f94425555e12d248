/*
 * A heading block holding only its AnnotatedText content, compared null-safely in equals.
 */
package app.chat.render;

import com.selvidor.app.feature.planner.PlannerComposables;

import app.compose.lambdas.AnnotatedText;

public final class Heading implements RunSafelyContinuation {

    public final AnnotatedText content;

    public Heading(AnnotatedText content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Heading)) {
            return false;
        }
        Heading other = (Heading) o;
        if (!PlannerComposables.equalsNullSafe(content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashing requires non-null content, because the hash is content.hashCode() itself.
        return content.hashCode();
    }

    @Override
    public final String toString() {
        return "Heading(content=" + content + ")";
    }
}
