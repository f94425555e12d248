/*
 * Immutable value bundling a title, a MIME type and a URL. Equality, hashing and the readable
 * string are all based on those three fields, so two targets with the same values are
 * interchangeable as map keys or set members.
 */
package app.annotation;

import androidx.activity.e_2;

import app.callbacks.UrlBuilder;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class ArtifactTarget {
    public final String title;

    public final String mime;

    public final String url;
    /**
     * Every argument goes through checkNotNullParameter with its own name before it is stored;
     * hashCode calls title.hashCode() and url.hashCode() without a null check and depends on these
     * values being set.
     */
    public ArtifactTarget(String title, String mime, String url) {
        PlannerComposables.checkNotNullParameter(title, "title");
        PlannerComposables.checkNotNullParameter(mime, "mime");
        PlannerComposables.checkNotNullParameter(url, "url");
        this.title = title;
        this.mime = mime;
        this.url = url;
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ArtifactTarget)) return false;
        ArtifactTarget o = (ArtifactTarget) other;
        if (!PlannerComposables.areEqual(this.title, o.title)) return false;
        if (!PlannerComposables.areEqual(this.mime, o.mime)) return false;
        if (!PlannerComposables.areEqual(this.url, o.url)) return false;
        return true;
    }

    /**
     * The title's hash is multiplied by 31, mime is folded in through e_2.c, and the url hash is
     * added last with no further multiply.
     */
    public int hashCode() {
        int result = this.title.hashCode() * 31;
        result = e_2.c(this.mime, result, 31);
        return this.url.hashCode() + result;
    }

    public String toString() {
        // The url and the closing parenthesis are handed to UrlBuilder.appendSuffix to finish the
        // text started here.
        return UrlBuilder.appendSuffix(new StringBuilder().append("ArtifactTarget(title=").append(this.title).append(", mime=").append(this.mime).append(", url="), this.url, ")");
    }
}
