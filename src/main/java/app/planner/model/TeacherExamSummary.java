/*
 * Summarises one teacher exam: ids, title, difficulty text, question and form counts, an int
 * status code and the creation time kept as a string. The constructor checks only status, through
 * e_2.q. Equality and hashing cover all eight fields, and toString shows status through
 * UrlBuilder.statusName.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import app.lambdas.EnumHashes;
import com.selvidor.app.feature.planner.PlannerComposables;

public final class TeacherExamSummary {
    public final String id;
    public final String documentId;
    public final String title;
    public final String difficulty;
    public final int nQuestions;
    public final int nForms;
    /**
     * status is an int code. It is hashed with EnumHashes.hashOf and printed through
     * UrlBuilder.statusName rather than as the raw number.
     */
    public final int status;
    /**
     * createdAtIso stays a string, so no parsing happens here and equality compares the text as
     * stored.
     */
    public final String createdAtIso;

    public TeacherExamSummary(String id, String documentId, String title, String difficulty, int nQuestions, int nForms, int status, String createdAtIso) {
        e_2.q(status, "status");
        this.id = id;
        this.documentId = documentId;
        this.title = title;
        this.difficulty = difficulty;
        this.nQuestions = nQuestions;
        this.nForms = nForms;
        this.status = status;
        this.createdAtIso = createdAtIso;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TeacherExamSummary)) {
                return false;
            }
            TeacherExamSummary teacherExamSummary = (TeacherExamSummary) obj;
            // nQuestions, nForms and status are compared as numbers, and the five strings go
            // through PlannerComposables.areEqual.
            return PlannerComposables.areEqual(this.id, teacherExamSummary.id) && PlannerComposables.areEqual(this.documentId, teacherExamSummary.documentId) && PlannerComposables.areEqual(this.title, teacherExamSummary.title) && PlannerComposables.areEqual(this.difficulty, teacherExamSummary.difficulty) && this.nQuestions == teacherExamSummary.nQuestions && this.nForms == teacherExamSummary.nForms && this.status == teacherExamSummary.status && PlannerComposables.areEqual(this.createdAtIso, teacherExamSummary.createdAtIso);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id and createdAtIso are dereferenced directly, so both must be non-null to hash. The
        // counts and the other strings go through e_2.c with multiplier 31.
        int hc = this.id.hashCode() * 31;
        int hcDocumentId = e_2.c(this.documentId, hc, 31);
        int hcTitle = e_2.c(this.title, hcDocumentId, 31);
        int hcDifficulty = e_2.c(this.difficulty, hcTitle, 31);
        int hcQuestions = e_2.c(this.nQuestions, hcDifficulty, 31);
        int hcForms = e_2.c(this.nForms, hcQuestions, 31);
        int hcStatus = (EnumHashes.hashOf(this.status) + hcForms) * 31;
        return this.createdAtIso.hashCode() + hcStatus;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TeacherExamSummary(id=").append(this.id).append(", documentId=").append(this.documentId).append(", title=").append(this.title).append(", difficulty=").append(this.difficulty).append(", nQuestions=").append(this.nQuestions).append(", nForms=").append(this.nForms).append(", status=").append(UrlBuilder.statusName(this.status)).append(", createdAtIso=");
        // The builder, createdAtIso and the closing parenthesis are handed together to
        // UrlBuilder.finish.
        return UrlBuilder.finish(sb, this.createdAtIso, ")");
    }
}
