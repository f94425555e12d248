/*
 * Immutable session event, a ContentPart subtype, carrying a conversation id and a flag for
 * whether the conversation is new. equals, hashCode and toString use only these two fields.
 * toString labels the object Session rather than using the class name.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

/** Session event naming a conversation and whether it is new. */
public final class Session2 extends ContentPart {

   public final String conversationId;
   public final boolean isNew;

   public Session2( String conversationId,  boolean isNew) {
      this.conversationId = conversationId;
      this.isNew = isNew;
   }

   @Override
   public final boolean equals( Object other) {
      if (this != other) {
         if (!(other instanceof Session2)) {
            return false;
         } else {
            Session2 that = (Session2)other;
            if (!PlannerComposables.equalsNullSafe(this.conversationId, that.conversationId)) {
               return false;
            } else {
               return this.isNew == that.isNew;
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = this.conversationId.hashCode() * 31;
      // For example, conversationId "a" hashes to 97, so the running value is 97 * 31 = 3007, and
      // isNew true adds 1 to give 3008.
      return result + (this.isNew ? 1 : 0);
   }

   @Override
   public final String toString() {
      return "Session(conversationId=" + this.conversationId + ", isNew=" + this.isNew + ")";
   }
}
