/*
 * Immutable holder for a list of cards. Equality, hashing and the text form all come from that
 * single list. The constructor passes the list to PlannerComposables.checkNotNullParameter before
 * storing it, and hashCode calls cards.hashCode() with no null test.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;
import java.util.List;

/** Cards the companion has prepared. */
public final class CompanionFeed {
   
   public final List cards;

   public CompanionFeed(List cards) {
      PlannerComposables.checkNotNullParameter(cards, "cards");
      this.cards = cards;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof CompanionFeed)) {
            return false;
         } else {
            CompanionFeed that = (CompanionFeed)other;
            return PlannerComposables.equalsNullSafe(this.cards, that.cards);
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return this.cards.hashCode();
   }

   @Override
   public final String toString() {
      return "CompanionFeed(cards=" + this.cards + ")";
   }
}
