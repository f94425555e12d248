/*
 * A code block holding a language string and its AnnotatedText content, with value equality and
 * hashing over both fields.
 */
package app.chat.render;

import com.selvidor.app.feature.planner.PlannerComposables;

import app.compose.lambdas.AnnotatedText;

public final class Code implements RunSafelyContinuation {

    public final String language;

    public final AnnotatedText content;

    public Code(String language, AnnotatedText content) {
        // language is checked non-null because hashCode dereferences it; content is dereferenced
        // there as well but is not checked here.
        PlannerComposables.checkParamNotNull(language, "language");
        this.language = language;
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Code)) {
            return false;
        }
        Code other = (Code) o;
        if (!PlannerComposables.equalsNullSafe(language, other.language)) {
            return false;
        }
        if (!PlannerComposables.equalsNullSafe(content, other.content)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int result = language.hashCode();
        // The hash is h(language) * 31 + h(content).
        return result * 31 + content.hashCode();
    }

    @Override
    public final String toString() {
        return "Code(language=" + language + ", content=" + content + ")";
    }
}
