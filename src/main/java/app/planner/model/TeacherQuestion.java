/*
 * Holds one exam question: id, type and text, a list of options with an answer index, page and
 * paragraph references, an expected answer and an explanation. The constructor stores every value
 * unchecked. equals, hashCode and toString cover all nine fields.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

public final class TeacherQuestion {
    public final String id;
    public final String type;
    public final String text;
    public final List<String> options;
    /**
     * answerIndex is a boxed Integer and may be null. Nothing here checks it against the size of
     * options, so a value of 3 with two options is stored as is.
     */
    public final Integer answerIndex;
    /**
     * pageRef, paragraphRef, expectedAnswer and explanation may each be null, and each null adds 0
     * to the hash.
     */
    public final String pageRef;
    public final String paragraphRef;
    public final String expectedAnswer;
    public final String explanation;

    public TeacherQuestion(String id, String type, String text, List options, Integer answerIndex, String pageRef, String paragraphRef, String expectedAnswer, String explanation) {
        this.id = id;
        this.type = type;
        this.text = text;
        this.options = options;
        this.answerIndex = answerIndex;
        this.pageRef = pageRef;
        this.paragraphRef = paragraphRef;
        this.expectedAnswer = expectedAnswer;
        this.explanation = explanation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof TeacherQuestion)) {
                return false;
            }
            TeacherQuestion teacherQuestion = (TeacherQuestion) obj;
            // All nine fields must match through PlannerComposables.areEqual, including the
            // options list and the boxed answerIndex.
            return PlannerComposables.areEqual(this.id, teacherQuestion.id) && PlannerComposables.areEqual(this.type, teacherQuestion.type) && PlannerComposables.areEqual(this.text, teacherQuestion.text) && PlannerComposables.areEqual(this.options, teacherQuestion.options) && PlannerComposables.areEqual(this.answerIndex, teacherQuestion.answerIndex) && PlannerComposables.areEqual(this.pageRef, teacherQuestion.pageRef) && PlannerComposables.areEqual(this.paragraphRef, teacherQuestion.paragraphRef) && PlannerComposables.areEqual(this.expectedAnswer, teacherQuestion.expectedAnswer) && PlannerComposables.areEqual(this.explanation, teacherQuestion.explanation);
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id is dereferenced, so it must be non-null to hash. type, text and options go through
        // e_2.c, and the five nullable fields fold after them with multiplier 31.
        int hc = this.id.hashCode() * 31;
        int hcType = e_2.c(this.type, hc, 31);
        int hcText = e_2.c(this.text, hcType, 31);
        int hcOptions = e_2.c(this.options, hcText, 31);
        return ((((((((hcOptions + (this.answerIndex == null ? 0 : this.answerIndex.hashCode())) * 31) + (this.pageRef == null ? 0 : this.pageRef.hashCode())) * 31) + (this.paragraphRef == null ? 0 : this.paragraphRef.hashCode())) * 31) + (this.expectedAnswer == null ? 0 : this.expectedAnswer.hashCode())) * 31) + (this.explanation != null ? this.explanation.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TeacherQuestion(id=").append(this.id).append(", type=").append(this.type).append(", text=").append(this.text).append(", options=").append(this.options).append(", answerIndex=").append(this.answerIndex).append(", pageRef=").append(this.pageRef).append(", paragraphRef=").append(this.paragraphRef).append(", expectedAnswer=").append(this.expectedAnswer).append(", explanation=");
        // The builder, explanation and the closing parenthesis are handed together to
        // UrlBuilder.finish.
        return UrlBuilder.finish(sb, this.explanation, ")");
    }
}
