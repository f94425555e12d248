/*
 * Stream item carrying one piece of text content; equality and hash depend only on that text.
 */
package app.planner.model;

import app.callbacks.UrlBuilder;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class Token implements StreamItem {

    public final String content;

    public Token(String content) {
        this.content = content;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Token)) {
            return false;
        }
        Token other = (Token) o;
        return PlannerComposables.areEqual(this.content, other.content);
    }

    @Override
    public final int hashCode() {
        // Delegates to String.hashCode, so content must be non-null, and two tokens with the same
        // text hash alike.
        return this.content.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Token(content=");
        // The prefix is built here, and the content and closing parenthesis are passed to
        // UrlBuilder.finish.
        return UrlBuilder.finish(sb, this.content, ")");
    }
}
