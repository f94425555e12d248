/*
 * Immutable batch of review items plus three counts: dueTotal, sessionCap and unservable. equals
 * compares the list first and then the counts, and hashCode combines them in the same order.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

/** A batch of due review items with the due total and session cap. */
public final class ReviewSession {

   public final List items;
   public final int dueTotal;
   public final int sessionCap;
   public final int unservable;

   /**
    * The counts are stored as given, without being compared with items.size(). items must be
    * non-null, because hashCode calls items.hashCode().
    */
   public ReviewSession( List items, int dueTotal, int sessionCap, int unservable) {
      this.items = items;
      this.dueTotal = dueTotal;
      this.sessionCap = sessionCap;
      this.unservable = unservable;
   }

   @Override
   public final boolean equals( Object other) {
      if (this != other) {
         if (!(other instanceof ReviewSession)) {
            return false;
         } else {
            ReviewSession that = (ReviewSession)other;
            if (!PlannerComposables.equalsNullSafe(this.items, that.items)) {
               return false;
            } else if (this.dueTotal != that.dueTotal) {
               return false;
            } else if (this.sessionCap != that.sessionCap) {
               return false;
            } else {
               return this.unservable == that.unservable;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.items.hashCode() * 31;
      result = e_2.c(this.dueTotal, result, 31);
      result = e_2.c(this.sessionCap, result, 31);
      // Integer.hashCode returns the int itself, so unservable 2 turns a running value r into r +
      // 2, with no further multiply.
      return Integer.hashCode(this.unservable) + result;
   }

   @Override
   public final String toString() {
      return "ReviewSession(items=" + this.items + ", dueTotal=" + this.dueTotal + ", sessionCap=" + this.sessionCap + ", unservable=" + this.unservable + ")";
   }
}
