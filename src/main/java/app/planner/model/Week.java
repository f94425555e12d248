/*
 * Immutable weekly summary implementing PlanItem, made of five int counters: days studied, the
 * window length in days, minutes, attempts and correct answers. equals compares the five counters
 * with == in order. Because every field is a primitive, no null case arises anywhere in this
 * class.
 */
package app.planner.model;

import androidx.activity.e_2;

/** Weekly study summary: days studied in the window, minutes, attempts and correct answers. */
public final class Week implements PlanItem {

   public final int daysStudied;
   public final int windowDays;
   public final int minutes;
   public final int attempts;
   public final int correct;

   /**
    * Values are kept exactly as given, with no range checks, so zero and negative counts are both
    * accepted.
    */
   public Week(int daysStudied, int windowDays, int minutes, int attempts, int correct) {
      this.daysStudied = daysStudied;
      this.windowDays = windowDays;
      this.minutes = minutes;
      this.attempts = attempts;
      this.correct = correct;
   }

   @Override
   public final boolean equals( Object other) {
      if (this != other) {
         if (!(other instanceof Week)) {
            return false;
         } else {
            Week that = (Week)other;
            if (this.daysStudied != that.daysStudied) {
               return false;
            } else if (this.windowDays != that.windowDays) {
               return false;
            } else if (this.minutes != that.minutes) {
               return false;
            } else if (this.attempts != that.attempts) {
               return false;
            } else {
               return this.correct == that.correct;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // daysStudied 3 starts the hash at 3 * 31 = 93. correct is added last without a multiply,
      // because Integer.hashCode returns the value itself.
      int result = Integer.hashCode(this.daysStudied) * 31;
      result = e_2.c(this.windowDays, result, 31);
      result = e_2.c(this.minutes, result, 31);
      result = e_2.c(this.attempts, result, 31);
      return Integer.hashCode(this.correct) + result;
   }

   @Override
   public final String toString() {
      return e_2.m(new StringBuilder("Week(daysStudied=").append(this.daysStudied).append(", windowDays=")
              .append(this.windowDays).append(", minutes=").append(this.minutes).append(", attempts=")
              .append(this.attempts).append(", correct="), this.correct, ")");
   }
}
