/*
 * Immutable result of answering one review item. It records whether the answer was correct, the
 * answer index, an optional explanation and the page and paragraph references. It also carries a
 * box number, a returnsInDays count, and flags plus a count for graduation and a broken streak.
 * Every value arrives through the constructor. equals checks all eleven fields in declaration
 * order, hashCode folds them in the same order, and toString prints every field.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;

/** Outcome of answering a review item. */
public final class ReviewOutcome {

   public final String itemId;
   public final boolean correct;
   public final int answerIndex;
   public final String explanation;
   public final int pageRef;
   public final Integer paragraphRef;
   public final int box;
   public final int returnsInDays;
   public final boolean graduated;
   public final boolean brokeAStreak;
   public final int streakLost;

   /**
    * answerIndex is a plain int here, unlike the nullable Integer in PlanExamQuestion. explanation
    * and paragraphRef are the only fields that hashCode treats as possibly null.
    */
   public ReviewOutcome( String itemId, boolean correct, int answerIndex, String explanation, int pageRef, Integer paragraphRef, int box, int returnsInDays, boolean graduated, boolean brokeAStreak, int streakLost) {
      this.itemId = itemId;
      this.correct = correct;
      this.answerIndex = answerIndex;
      this.explanation = explanation;
      this.pageRef = pageRef;
      this.paragraphRef = paragraphRef;
      this.box = box;
      this.returnsInDays = returnsInDays;
      this.graduated = graduated;
      this.brokeAStreak = brokeAStreak;
      this.streakLost = streakLost;
   }

   @Override
   public final boolean equals( Object other) {
      if (this != other) {
         if (!(other instanceof ReviewOutcome)) {
            return false;
         } else {
            ReviewOutcome that = (ReviewOutcome)other;
            if (!PlannerComposables.equalsNullSafe(this.itemId, that.itemId)) {
               return false;
            } else if (this.correct != that.correct) {
               return false;
            } else if (this.answerIndex != that.answerIndex) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.explanation, that.explanation)) {
               return false;
            } else if (this.pageRef != that.pageRef) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.paragraphRef, that.paragraphRef)) {
               return false;
            } else if (this.box != that.box) {
               return false;
            } else if (this.returnsInDays != that.returnsInDays) {
               return false;
            } else if (this.graduated != that.graduated) {
               return false;
            } else if (this.brokeAStreak != that.brokeAStreak) {
               return false;
            } else {
               // streakLost is the last field checked, so it only decides the result once every
               // earlier field already matches.
               return this.streakLost == that.streakLost;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.itemId.hashCode() * 31;
      // Each boolean adds 1 for true and 0 for false before the multiply. For example, itemId "a"
      // with correct true gives (97 * 31 + 1) * 31 = 3008 * 31 = 93248.
      result = (result + (this.correct ? 1 : 0)) * 31;
      result = e_2.c(this.answerIndex, result, 31);
      String explanation = this.explanation;
      result = (result + (explanation == null ? 0 : explanation.hashCode())) * 31;
      result = e_2.c(this.pageRef, result, 31);
      Integer paragraphRef = this.paragraphRef;
      result = (result + (paragraphRef != null ? paragraphRef.hashCode() : 0)) * 31;
      result = e_2.c(this.box, result, 31);
      result = e_2.c(this.returnsInDays, result, 31);
      result = (result + (this.graduated ? 1 : 0)) * 31;
      result = (result + (this.brokeAStreak ? 1 : 0)) * 31;
      // streakLost is added last with no trailing multiply. The int arithmetic wraps on overflow,
      // which does not affect the rule that equal objects get equal hashes.
      return Integer.hashCode(this.streakLost) + result;
   }

   @Override
   public final String toString() {
      return e_2.m(new StringBuilder("ReviewOutcome(itemId=").append(this.itemId).append(", correct=")
              .append(this.correct).append(", answerIndex=").append(this.answerIndex).append(", explanation=")
              .append(this.explanation).append(", pageRef=").append(this.pageRef).append(", paragraphRef=")
              .append(this.paragraphRef).append(", box=").append(this.box).append(", returnsInDays=")
              .append(this.returnsInDays).append(", graduated=").append(this.graduated).append(", brokeAStreak=")
              .append(this.brokeAStreak).append(", streakLost="), this.streakLost, ")");
   }
}
