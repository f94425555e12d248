/*
 * Quiz question with an id, an int-coded type, question text, a list of options and a page
 * reference. The type is hashed through EnumHashes.ordinalHash and printed through
 * UrlBuilder.typeName rather than shown as a raw number.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import app.lambdas.EnumHashes;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.ArrayList;
import java.util.List;

public final class QuizQuestion {

    public final String id;

    /**
     * The caller's ArrayList is kept as is; List equality is order-sensitive, so the same options
     * in another order make a different question.
     */
    public final List<String> options;
    public final int pageRef;
    public final int type;

    public final String text;

    public QuizQuestion(String id, int type, String text, ArrayList<String> options, int pageRef) {
        e_2.q(type, "type");
        this.id = id;
        this.type = type;
        this.text = text;
        this.options = options;
        this.pageRef = pageRef;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof QuizQuestion)) {
            return false;
        }
        QuizQuestion other = (QuizQuestion) o;
        // type and pageRef are ints compared with ==, while id, text and options go through
        // areEqual.
        return PlannerComposables.areEqual(this.id, other.id) && this.type == other.type && PlannerComposables.areEqual(this.text, other.text) && PlannerComposables.areEqual(this.options, other.options) && this.pageRef == other.pageRef;
    }

    @Override
    public final int hashCode() {
        // id must be non-null because it is hashed directly; pageRef is added last without a
        // multiplier.
        int result = e_2.c(this.text, (EnumHashes.ordinalHash(this.type) + (this.id.hashCode() * 31)) * 31, 31);
        return Integer.hashCode(this.pageRef) + e_2.c(this.options, result, 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("QuizQuestion(id=");
        sb.append(this.id);
        sb.append(", type=");
        sb.append(UrlBuilder.typeName(this.type));
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", options=");
        sb.append(this.options);
        sb.append(", pageRef=");
        return e_2.m(sb, this.pageRef, ")");
    }
}
