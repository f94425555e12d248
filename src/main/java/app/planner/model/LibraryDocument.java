/*
 * Immutable record of one library document: id, title, MIME type, size, an int state code, a
 * createdAtIso string, an optional page count, a blocked flag, and optional progressNote and
 * failReason strings. getFileKind maps the MIME string to a small kind code by substring matching.
 * toString prints state through UrlBuilder.stateName rather than as a raw number.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;
import app.lambdas.EnumHashes;
import app.callbacks.UrlBuilder;
import kotlin.text.StringsKt;

public final class LibraryDocument {
    public final int state;
    public final Integer pages;
    public final String title;
    public final String id;
    public final String mime;
    public final String createdAtIso;
    public final String progressNote;
    public final boolean blocked;
    public final String failReason;
    public final long sizeBytes;

    public LibraryDocument(String id, String title, String mime, long sizeBytes, int state, String createdAtIso, Integer pages, boolean blocked, String progressNote, String failReason) {
        // state is passed to e_2.q along with its name before any field is set.
        e_2.q(state, "state");
        this.id = id;
        this.title = title;
        this.mime = mime;
        this.sizeBytes = sizeBytes;
        this.state = state;
        this.createdAtIso = createdAtIso;
        this.pages = pages;
        this.blocked = blocked;
        this.progressNote = progressNote;
        this.failReason = failReason;
    }

    public final String getId() {
        return this.id;
    }

    // 1 = PDF or anything else, 2 = Word, 3 = presentation
    public final int getFileKind() {
        // The default 1 covers any MIME that matches none of the tests. Because the pdf test runs
        // first, a MIME containing both pdf and word still yields 1.
        int kind = 1;
        // Matching is a case-insensitive substring search. For example,
        // application/vnd.openxmlformats-officedocument.wordprocessingml.document contains word
        // and yields 2, while application/vnd.ms-powerpoint lacks presentation and yields 1.
        if (!StringsKt.contains(this.mime, "pdf", true)) {
            if (StringsKt.contains(this.mime, "word", true)) {
                kind = 2;
            } else if (StringsKt.contains(this.mime, "presentation", true)) {
                kind = 3;
            }
        }
        return kind;
    }

    public final String getTitle() {
        return this.title;
    }

    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof LibraryDocument)) return false;
        LibraryDocument libraryDocument = (LibraryDocument) obj;
        // All ten fields must match. sizeBytes, state and blocked are compared by ==, and the rest
        // through equalsNullSafe.
        return PlannerComposables.equalsNullSafe(this.id, libraryDocument.id) && PlannerComposables.equalsNullSafe(this.title, libraryDocument.title) && PlannerComposables.equalsNullSafe(this.mime, libraryDocument.mime) && this.sizeBytes == libraryDocument.sizeBytes && this.state == libraryDocument.state && PlannerComposables.equalsNullSafe(this.createdAtIso, libraryDocument.createdAtIso) && PlannerComposables.equalsNullSafe(this.pages, libraryDocument.pages) && this.blocked == libraryDocument.blocked && PlannerComposables.equalsNullSafe(this.progressNote, libraryDocument.progressNote) && PlannerComposables.equalsNullSafe(this.failReason, libraryDocument.failReason);
    }

    public int hashCode() {
        // id is hashed directly and must be non-null. A null title, pages, progressNote or
        // failReason adds 0, while mime and createdAtIso go through e_2.c.
        int idHash = this.id.hashCode() * 31;
        String title = this.title;
        int mimeHash = e_2.c(this.mime, (idHash + (title == null ? 0 : title.hashCode())) * 31, 31);
        // sizeBytes is mixed into the running hash by UrlBuilder.hashCombineLong, and the state
        // code's value from EnumHashes.hashOf is added before multiplying by 31.
        int stateHash = (EnumHashes.hashOf(this.state) + UrlBuilder.hashCombineLong(this.sizeBytes, mimeHash, 31)) * 31;
        int createdHash = e_2.c(this.createdAtIso, stateHash, 31);
        Integer pages = this.pages;
        int pagesHash = (createdHash + (pages == null ? 0 : pages.hashCode())) * 31;
        int blockedHash = this.blocked ? 1 : 0;
        String progressNote = this.progressNote;
        // blocked contributes 1 or 0 before one more multiply by 31, and then progressNote is
        // added.
        int noteHash = (((pagesHash + blockedHash) * 31) + (progressNote == null ? 0 : progressNote.hashCode())) * 31;
        String failReason = this.failReason;
        return noteHash + (failReason != null ? failReason.hashCode() : 0);
    }

    public String toString() {
        // state is printed as UrlBuilder.stateName(state), not as the int.
        return UrlBuilder.appendClose(new StringBuilder("LibraryDocument(id=").append(this.id).append(", title=").append(this.title).append(", mime=").append(this.mime).append(", sizeBytes=").append(this.sizeBytes).append(", state=").append(UrlBuilder.stateName(this.state)).append(", createdAtIso=").append(this.createdAtIso).append(", pages=").append(this.pages).append(", blocked=").append(this.blocked).append(", progressNote=").append(this.progressNote).append(", failReason="), this.failReason, ")");
    }
}
