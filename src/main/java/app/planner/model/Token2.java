/*
 * Immutable token event, a ContentPart subtype, carrying one piece of text. Equality, hashing and
 * the text form all come from content alone, and toString labels the object Token.
 */
package app.planner.model;

import app.callbacks.UrlBuilder;
import com.selvidor.app.feature.planner.PlannerComposables;

/** A token event carrying a piece of text content. */
public final class Token2 extends ContentPart {

   public final String content;

   public Token2( String content) {
      this.content = content;
   }

   @Override
   public final boolean equals( Object other) {
      if (this != other) {
         if (!(other instanceof Token2)) {
            return false;
         } else {
            Token2 that = (Token2)other;
            return PlannerComposables.equalsNullSafe(this.content, that.content);
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // content must be non-null here. The hash is exactly content's String hash, so "a" gives 97.
      return this.content.hashCode();
   }

   @Override
   public final String toString() {
      return UrlBuilder.finishString(new StringBuilder("Token(content="), this.content, ")");
   }
}
