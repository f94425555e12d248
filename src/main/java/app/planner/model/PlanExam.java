/*
 * Immutable value for one exam: its id, status, question count, page scope, list of sections and
 * an optional error code. equals compares all six fields, hashCode folds them into one int in
 * declaration order, and toString lists them in that same order. None of these methods change the
 * object.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

/** One generated exam. */
public final class PlanExam {
   public final String examId;
   
   public final String status;
   
   public final int totalQuestions;
   
   public final int scopePages;
   
   public final List sections;
   
   public final String errorCode;

   /**
    * Stores the arguments as given and validates none of them. hashCode calls examId.hashCode()
    * directly, so examId must be non-null before the object is hashed.
    */
   public PlanExam( String examId, String status, int totalQuestions, int scopePages, List sections, String errorCode) {
      this.examId = examId;
      this.status = status;
      this.totalQuestions = totalQuestions;
      this.scopePages = scopePages;
      this.sections = sections;
      this.errorCode = errorCode;
   }

   @Override
   public final boolean equals(Object other) {
      // The same reference returns true at once. Otherwise a null or a non-PlanExam fails the
      // instanceof test, and the fields are compared in order, with the first mismatch returning
      // false.
      if (this != other) {
         if (!(other instanceof PlanExam)) {
            return false;
         } else {
            PlanExam that = (PlanExam)other;
            if (!PlannerComposables.equalsNullSafe(this.examId, that.examId)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.status, that.status)) {
               return false;
            } else if (this.totalQuestions != that.totalQuestions) {
               return false;
            } else if (this.scopePages != that.scopePages) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.sections, that.sections)) {
               return false;
            } else {
               return PlannerComposables.equalsNullSafe(this.errorCode, that.errorCode);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.examId.hashCode() * 31;
      result = e_2.c(this.status, result, 31);
      result = e_2.c(this.totalQuestions, result, 31);
      result = e_2.c(this.scopePages, result, 31);
      result = e_2.c(this.sections, result, 31);
      String errorCode = this.errorCode;
      // errorCode is the only field with an explicit null branch here, contributing 0 when absent.
      // It is added last, with no further multiply by 31.
      return result + (errorCode == null ? 0 : errorCode.hashCode());
   }

   @Override
   public final String toString() {
      return UrlBuilder.finishString(new StringBuilder("PlanExam(examId=").append(this.examId).append(", status=")
              .append(this.status).append(", totalQuestions=").append(this.totalQuestions).append(", scopePages=")
              .append(this.scopePages).append(", sections=").append(this.sections).append(", errorCode="),
              this.errorCode, ")");
   }
}
