/*
 * Immutable value for a review item's next question: id, type, text, its options and a difficulty.
 * equals compares the five fields in order and hashCode combines them in the same order.
 * ReviewItem's equality and hash depend on these methods for its question field.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import app.collections.ChoiceList;
import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

/** A review item's next question. */
public final class ReviewQuestion {

   public final String id;
   public final String type;
   public final String text;
   public final List options;
   public final String difficulty;

   /**
    * The options parameter is declared as ChoiceList but stored in a field typed List, so readers
    * of the field see it only through the List type.
    */
   public ReviewQuestion( String id, String type, String text, ChoiceList options, String difficulty) {
      this.id = id;
      this.type = type;
      this.text = text;
      this.options = options;
      this.difficulty = difficulty;
   }

   @Override
   public final boolean equals( Object other) {
      if (this != other) {
         if (!(other instanceof ReviewQuestion)) {
            return false;
         } else {
            ReviewQuestion that = (ReviewQuestion)other;
            if (!PlannerComposables.equalsNullSafe(this.id, that.id)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.type, that.type)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.text, that.text)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.options, that.options)) {
               return false;
            } else {
               return PlannerComposables.equalsNullSafe(this.difficulty, that.difficulty);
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
      // difficulty is dereferenced directly and added last. It must be non-null whenever this
      // question, or a ReviewItem holding it, is hashed.
      return this.difficulty.hashCode() + result;
   }

   @Override
   public final String toString() {
      return UrlBuilder.finishString(new StringBuilder("ReviewQuestion(id=").append(this.id).append(", type=")
              .append(this.type).append(", text=").append(this.text).append(", options=").append(this.options)
              .append(", difficulty="), this.difficulty, ")");
   }
}
