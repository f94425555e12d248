/*
 * Immutable summary of the previous day's study session, implementing PlanItem. It holds the
 * session id, a day index, planned and finished block counts, minutes done, three status flags and
 * a local date string. equals checks the nine fields in declaration order, hashCode folds them in
 * the same order, and toString prints them all.
 */
package app.planner.model;

import app.callbacks.UrlBuilder;
import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;

/** Summary of yesterday's study session. */
public final class Yesterday implements PlanItem {

   public final String sessionId;
   
   public final int dayIndex;
   
   public final int blocks;
   
   public final int blocksDone;
   
   public final int minutesDone;
   
   public final boolean completed;
   
   public final boolean skipped;
   
   public final boolean reflowed;
   
   public final String localDate;

   /**
    * completed, skipped and reflowed are separate booleans stored without any check between them.
    * blocksDone is not compared with blocks.
    */
   public Yesterday(String sessionId, int dayIndex, int blocks, int blocksDone, int minutesDone, boolean completed, boolean skipped, boolean reflowed, String localDate) {
      this.sessionId = sessionId;
      this.dayIndex = dayIndex;
      this.blocks = blocks;
      this.blocksDone = blocksDone;
      this.minutesDone = minutesDone;
      this.completed = completed;
      this.skipped = skipped;
      this.reflowed = reflowed;
      this.localDate = localDate;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Yesterday)) {
            return false;
         } else {
            Yesterday that = (Yesterday)other;
            // sessionId is checked first and localDate last. The ints and flags in between use ==,
            // and the first difference returns false.
            if (!PlannerComposables.equalsNullSafe(this.sessionId, that.sessionId)) {
               return false;
            } else if (this.dayIndex != that.dayIndex) {
               return false;
            } else if (this.blocks != that.blocks) {
               return false;
            } else if (this.blocksDone != that.blocksDone) {
               return false;
            } else if (this.minutesDone != that.minutesDone) {
               return false;
            } else if (this.completed != that.completed) {
               return false;
            } else if (this.skipped != that.skipped) {
               return false;
            } else if (this.reflowed != that.reflowed) {
               return false;
            } else {
               return PlannerComposables.equalsNullSafe(this.localDate, that.localDate);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.sessionId.hashCode() * 31;
      result = e_2.c(this.dayIndex, result, 31);
      result = e_2.c(this.blocks, result, 31);
      result = e_2.c(this.blocksDone, result, 31);
      result = e_2.c(this.minutesDone, result, 31);
      // Each flag adds 1 or 0, in the order completed, skipped, reflowed, and that order matters.
      // Completed true with the others false hashes differently from skipped true alone, because
      // the 1 lands before a different number of multiplies by 31.
      result = (result + (this.completed ? 1 : 0)) * 31;
      result = (result + (this.skipped ? 1 : 0)) * 31;
      result = (result + (this.reflowed ? 1 : 0)) * 31;
      // localDate is dereferenced directly and added last, so, like sessionId at the start, it
      // must be non-null.
      return this.localDate.hashCode() + result;
   }

   @Override
   public final String toString() {
      return UrlBuilder.finishString(new StringBuilder("Yesterday(sessionId=").append(this.sessionId)
              .append(", dayIndex=").append(this.dayIndex).append(", blocks=").append(this.blocks)
              .append(", blocksDone=").append(this.blocksDone).append(", minutesDone=").append(this.minutesDone)
              .append(", completed=").append(this.completed).append(", skipped=").append(this.skipped)
              .append(", reflowed=").append(this.reflowed).append(", localDate="), this.localDate, ")");
   }
}
