/*
 * An immutable exam record: identifiers and title, difficulty text, question and form counts, an
 * int status, an optional PageScope, a TeacherExamMeta, a raw list of forms, four optional file
 * URLs, a fail reason and a creation string. The status int is checked on construction by
 * DataClassHelpers.checkValue, hashed through EnumHashes.hashStatus and printed through
 * HelpersKt.statusName, so its meaning comes from those helpers rather than from the raw number.
 * All other fields are stored as passed. equals, hashCode and toString each cover all sixteen
 * fields in declaration order.
 */
package app.planner.model;

import androidx.activity.DataClassHelpers;
import com.selvidor.app.feature.planner.PlannerComposables;
import app.lambdas.EnumHashes;
import java.util.ArrayList;
import java.util.List;
import strings.HelpersKt;

public final class TeacherExam {
    public final String id;
    public final String documentId;
    public final String title;
    public final String difficulty;
    public final int nQuestions;
    public final int nForms;
    public final int status;
    public final PageScope scope;
    public final TeacherExamMeta meta;
    public final List forms;
    public final String studentPdfUrl;
    public final String teacherPdfUrl;
    public final String studentDocxUrl;
    public final String teacherDocxUrl;
    public final String failReason;
    public final String createdAtIso;

    /**
     * Only status is passed to a check, and none of the string fields are checked. The forms
     * ArrayList is kept as the same object behind the raw List field.
     */
    public TeacherExam(String id, String documentId, String title, String difficulty, int nQuestions, int nForms, int status, PageScope scope, TeacherExamMeta meta, ArrayList forms, String studentPdfUrl, String teacherPdfUrl, String studentDocxUrl, String teacherDocxUrl, String failReason, String createdAtIso) {
        DataClassHelpers.checkValue(status, "status");
        this.id = id;
        this.documentId = documentId;
        this.title = title;
        this.difficulty = difficulty;
        this.nQuestions = nQuestions;
        this.nForms = nForms;
        this.status = status;
        this.scope = scope;
        this.meta = meta;
        this.forms = forms;
        this.studentPdfUrl = studentPdfUrl;
        this.teacherPdfUrl = teacherPdfUrl;
        this.studentDocxUrl = studentDocxUrl;
        this.teacherDocxUrl = teacherDocxUrl;
        this.failReason = failReason;
        this.createdAtIso = createdAtIso;
    }

    /**
     * A plain accessor for failReason that returns the same value as the public field.
     */
    public final String getFailReason() {
        return this.failReason;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TeacherExam)) return false;
        TeacherExam t = (TeacherExam) o;
        // Strings and object fields are compared through PlannerComposables.equalsNullSafe. The
        // three ints, status included, are compared with ==.
        return PlannerComposables.equalsNullSafe(this.id, t.id)
                && PlannerComposables.equalsNullSafe(this.documentId, t.documentId)
                && PlannerComposables.equalsNullSafe(this.title, t.title)
                && PlannerComposables.equalsNullSafe(this.difficulty, t.difficulty)
                && this.nQuestions == t.nQuestions
                && this.nForms == t.nForms
                && this.status == t.status
                && PlannerComposables.equalsNullSafe(this.scope, t.scope)
                && PlannerComposables.equalsNullSafe(this.meta, t.meta)
                && PlannerComposables.equalsNullSafe(this.forms, t.forms)
                && PlannerComposables.equalsNullSafe(this.studentPdfUrl, t.studentPdfUrl)
                && PlannerComposables.equalsNullSafe(this.teacherPdfUrl, t.teacherPdfUrl)
                && PlannerComposables.equalsNullSafe(this.studentDocxUrl, t.studentDocxUrl)
                && PlannerComposables.equalsNullSafe(this.teacherDocxUrl, t.teacherDocxUrl)
                && PlannerComposables.equalsNullSafe(this.failReason, t.failReason)
                && PlannerComposables.equalsNullSafe(this.createdAtIso, t.createdAtIso);
    }

    @Override
    public final int hashCode() {
        // Folds the fields as h*31+next. status adds EnumHashes.hashStatus(status) instead of its
        // raw int, and scope, the four URLs and failReason each add 0 when null.
        int h = this.id.hashCode();
        h = h * 31 + this.documentId.hashCode();
        h = h * 31 + this.title.hashCode();
        h = h * 31 + this.difficulty.hashCode();
        h = h * 31 + Integer.hashCode(this.nQuestions);
        h = h * 31 + Integer.hashCode(this.nForms);
        h = h * 31 + EnumHashes.hashStatus(this.status);
        h = h * 31 + (this.scope == null ? 0 : this.scope.hashCode());
        h = h * 31 + this.meta.hashCode();
        h = h * 31 + this.forms.hashCode();
        h = h * 31 + (this.studentPdfUrl == null ? 0 : this.studentPdfUrl.hashCode());
        h = h * 31 + (this.teacherPdfUrl == null ? 0 : this.teacherPdfUrl.hashCode());
        h = h * 31 + (this.studentDocxUrl == null ? 0 : this.studentDocxUrl.hashCode());
        h = h * 31 + (this.teacherDocxUrl == null ? 0 : this.teacherDocxUrl.hashCode());
        h = h * 31 + (this.failReason == null ? 0 : this.failReason.hashCode());
        h = h * 31 + this.createdAtIso.hashCode();
        return h;
    }

    @Override
    public final String toString() {
        // status is shown as HelpersKt.statusName(status) instead of the number. Every other field
        // prints through string concatenation, so a null field shows as "null".
        return "TeacherExam(id=" + this.id + ", documentId=" + this.documentId + ", title=" + this.title + ", difficulty=" + this.difficulty + ", nQuestions=" + this.nQuestions + ", nForms=" + this.nForms + ", status=" + HelpersKt.statusName(this.status) + ", scope=" + this.scope + ", meta=" + this.meta + ", forms=" + this.forms + ", studentPdfUrl=" + this.studentPdfUrl + ", teacherPdfUrl=" + this.teacherPdfUrl + ", studentDocxUrl=" + this.studentDocxUrl + ", teacherDocxUrl=" + this.teacherDocxUrl + ", failReason=" + this.failReason + ", createdAtIso=" + this.createdAtIso + ")";
    }
}
