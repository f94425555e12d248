/*
 * Immutable value for one exam question: id, type, text, answer options, an optional answer index
 * and an explanation. equals checks all six fields one after another, and hashCode combines them
 * in the same order with a factor of 31 between steps. toString prints them in that order too.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

/** One question inside an exam section. */
public final class PlanExamQuestion {
   public final String id;
   
   public final String type;
   
   public final String text;
   
   public final List options;
   
   public final Integer answerIndex;
   
   public final String explanation;

   /**
    * No argument is validated, and answerIndex is an Integer that may be null. hashCode
    * dereferences id and explanation directly, so those two must be non-null for the object to be
    * hashed.
    */
   public PlanExamQuestion(String id, String type, String text, List options, Integer answerIndex, String explanation) {
      this.id = id;
      this.type = type;
      this.text = text;
      this.options = options;
      this.answerIndex = answerIndex;
      this.explanation = explanation;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PlanExamQuestion)) {
            return false;
         } else {
            PlanExamQuestion that = (PlanExamQuestion)other;
            if (!PlannerComposables.equalsNullSafe(this.id, that.id)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.type, that.type)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.text, that.text)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.options, that.options)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.answerIndex, that.answerIndex)) {
               return false;
            } else {
               return PlannerComposables.equalsNullSafe(this.explanation, that.explanation);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.id.hashCode() * 31;
      result = e_2.c(this.type, result, 31);
      result = e_2.c(this.text, result, 31);
      result = e_2.c(this.options, result, 31);
      Integer answerIndex = this.answerIndex;
      // A null answerIndex adds 0 before the multiply by 31. A non-null one adds its Integer hash,
      // which is the int itself, so answerIndex 2 turns a running value r into (r + 2) * 31.
      result = (result + (answerIndex == null ? 0 : answerIndex.hashCode())) * 31;
      return this.explanation.hashCode() + result;
   }

   @Override
   public final String toString() {
      return UrlBuilder.finishString(new StringBuilder("PlanExamQuestion(id=").append(this.id).append(", type=")
              .append(this.type).append(", text=").append(this.text).append(", options=").append(this.options)
              .append(", answerIndex=").append(this.answerIndex).append(", explanation="), this.explanation, ")");
   }
}
