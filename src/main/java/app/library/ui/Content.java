/*
 * Holds a list of documents as one case of the AnnotationRepository family. Two Content values are
 * equal when their lists are equal, with null allowed on either side.
 */
package app.library.ui;

import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.List;

public final class Content implements AnnotationRepository {
    public final List documents;

    public Content(List list) {
        this.documents = list;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Content)) {
            return false;
        }
        Content content = (Content) obj;
        return PlannerComposables.equalsNullSafe(this.documents, content.documents);
    }

    public int hashCode() {
        // Hashes by the list alone, so equal Content values share a hash.
        return this.documents.hashCode();
    }

    public String toString() {
        return "Content(documents=" + this.documents + ")";
    }
}
