/*
 * Immutable value for one review item due for practice. It holds the item and document it belongs
 * to, its page and optional paragraph reference, and counters for lapses, streak and box. It also
 * holds an optional strength, a fresh-question flag and the question itself as a ReviewQuestion.
 * equals compares all ten fields in declaration order and hashCode combines them in that order, so
 * hashing the item also hashes its nested question.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;

/** One due review item, carrying its next question. */
public final class ReviewItem {

   public final String itemId;
   public final String documentId;
   public final int pageRef;
   public final Integer paragraphRef;
   public final int lapses;
   public final int streak;
   public final int box;
   public final Float strength;
   public final boolean freshQuestion;
   public final ReviewQuestion question;

   /**
    * Fields are stored unchecked. paragraphRef and strength are boxed and may be null, while
    * itemId and question are dereferenced in hashCode and must be non-null there.
    */
   public ReviewItem( String itemId, String documentId, int pageRef, Integer paragraphRef, int lapses, int streak, int box, Float strength, boolean freshQuestion, ReviewQuestion question) {
      this.itemId = itemId;
      this.documentId = documentId;
      this.pageRef = pageRef;
      this.paragraphRef = paragraphRef;
      this.lapses = lapses;
      this.streak = streak;
      this.box = box;
      this.strength = strength;
      this.freshQuestion = freshQuestion;
      this.question = question;
   }

   @Override
   public final boolean equals( Object other) {
      if (this != other) {
         if (!(other instanceof ReviewItem)) {
            return false;
         } else {
            ReviewItem that = (ReviewItem)other;
            if (!PlannerComposables.equalsNullSafe(this.itemId, that.itemId)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.documentId, that.documentId)) {
               return false;
            } else if (this.pageRef != that.pageRef) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.paragraphRef, that.paragraphRef)) {
               return false;
            } else if (this.lapses != that.lapses) {
               return false;
            } else if (this.streak != that.streak) {
               return false;
            } else if (this.box != that.box) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.strength, that.strength)) {
               return false;
            } else if (this.freshQuestion != that.freshQuestion) {
               return false;
            } else {
               return PlannerComposables.equalsNullSafe(this.question, that.question);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.itemId.hashCode() * 31;
      result = e_2.c(this.documentId, result, 31);
      result = e_2.c(this.pageRef, result, 31);
      Integer paragraphRef = this.paragraphRef;
      result = (result + (paragraphRef == null ? 0 : paragraphRef.hashCode())) * 31;
      result = e_2.c(this.lapses, result, 31);
      result = e_2.c(this.streak, result, 31);
      result = e_2.c(this.box, result, 31);
      Float strength = this.strength;
      result = (result + (strength != null ? strength.hashCode() : 0)) * 31;
      // freshQuestion adds 1 or 0 rather than Boolean.hashCode's 1231 or 1237. With a running
      // value r, a fresh question gives (r + 1) * 31 and a reused one gives r * 31.
      result = (result + (this.freshQuestion ? 1 : 0)) * 31;
      // question.hashCode() runs ReviewQuestion's own hashCode, which dereferences that question's
      // id and difficulty, so those must be set as well.
      return this.question.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "ReviewItem(itemId=" + this.itemId + ", documentId=" + this.documentId + ", pageRef=" + this.pageRef + ", paragraphRef=" + this.paragraphRef + ", lapses=" + this.lapses + ", streak=" + this.streak + ", box=" + this.box + ", strength=" + this.strength + ", freshQuestion=" + this.freshQuestion + ", question=" + this.question + ")";
   }
}
