/*
 * Immutable value for one exam section: its position index, title, source document id, an optional
 * page range and its questions. equals compares the six fields in declaration order, and hashCode
 * folds them in the same order. toString builds its text with plain string concatenation.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

/** One section of an exam, with its page range and questions. */
public final class PlanExamSection {
   
   public final int index;
   public final String title;
   
   public final String documentId;
   
   public final Integer pageFrom;
   
   public final Integer pageTo;
   
   public final List questions;

   /**
    * pageFrom and pageTo are Integer, and each may be null independently of the other. questions
    * must be non-null, since hashCode calls questions.hashCode() directly.
    */
   public PlanExamSection(int index, String title, String documentId, Integer pageFrom, Integer pageTo, List questions) {
      this.index = index;
      this.title = title;
      this.documentId = documentId;
      this.pageFrom = pageFrom;
      this.pageTo = pageTo;
      this.questions = questions;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof PlanExamSection)) {
            return false;
         } else {
            PlanExamSection that = (PlanExamSection)other;
            if (this.index != that.index) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.title, that.title)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.documentId, that.documentId)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.pageFrom, that.pageFrom)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.pageTo, that.pageTo)) {
               return false;
            } else {
               return PlannerComposables.equalsNullSafe(this.questions, that.questions);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // The hash starts from the index itself, because Integer.hashCode returns its argument:
      // index 3 gives 3 * 31 = 93 as the first running value.
      int result = Integer.hashCode(this.index) * 31;
      result = e_2.c(this.title, result, 31);
      result = e_2.c(this.documentId, result, 31);
      Integer pageFrom = this.pageFrom;
      result = (result + (pageFrom == null ? 0 : pageFrom.hashCode())) * 31;
      Integer pageTo = this.pageTo;
      // Each null page bound adds 0 and is then multiplied by 31, so a section with no page range
      // still has its questions list hashed at the end.
      result = (result + (pageTo != null ? pageTo.hashCode() : 0)) * 31;
      return this.questions.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "PlanExamSection(index=" + this.index + ", title=" + this.title + ", documentId=" + this.documentId + ", pageFrom=" + this.pageFrom + ", pageTo=" + this.pageTo + ", questions=" + this.questions + ")";
   }
}
