/*
 * A quoted block holding its AnnotatedText content and an int nesting level. It is one of the
 * block variants that implement RunSafelyContinuation, with equality and hashing over both fields.
 */
package app.chat.render;

import com.selvidor.app.feature.planner.PlannerComposables;

import app.compose.lambdas.AnnotatedText;

public final class Blockquote implements RunSafelyContinuation {

    public final AnnotatedText content;

    public final int level;

    public Blockquote(AnnotatedText content, int level) {
        this.content = content;
        this.level = level;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Blockquote)) {
            return false;
        }
        Blockquote other = (Blockquote) o;
        // content goes through the null-safe comparison, and level through plain int equality.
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
        // Hashing dereferences content, so it needs non-null content. The result is h(content) *
        // 31 + level, so level 2 adds 2 to 31 times the content hash.
        int result = content.hashCode();
        return Integer.hashCode(level) + result * 31;
    }

    @Override
    public final String toString() {
        return "Blockquote(content=" + content + ", level=" + level + ")";
    }
}
