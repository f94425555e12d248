/*
 * Immutable step event, a ContentPart subtype. It holds a numeric id, a status, and an optional
 * note, tool, label, batch id, scope name and parent id. equals compares all eight fields in
 * declaration order, and hashCode folds them in the same order with each of the six optional
 * fields null-checked, so an absent one adds 0. toString writes them all in one concatenation.
 */
package app.planner.model;

import androidx.activity.e_2;
import com.selvidor.app.feature.planner.PlannerComposables;

/** A step event, with its batch, scope and parent nesting fields. */
public final class Step extends ContentPart {

   public final int id;
   public final String status;
   public final String note;
   public final String tool;
   public final String label;
   public final Integer batchId;
   public final String scopeName;
   public final Integer parentId;

   /**
    * id is a primitive int, while batchId and parentId are Integer and may be null. hashCode
    * treats note, tool, label, batchId, scopeName and parentId as possibly absent.
    */
   public Step( int id, String status, String note, String tool, String label, Integer batchId, String scopeName, Integer parentId) {
      this.id = id;
      this.status = status;
      this.note = note;
      this.tool = tool;
      this.label = label;
      this.batchId = batchId;
      this.scopeName = scopeName;
      this.parentId = parentId;
   }

   @Override
   public final boolean equals( Object other) {
      if (this != other) {
         if (!(other instanceof Step)) {
            return false;
         } else {
            Step that = (Step)other;
            // The int id is checked first with ==. The string and Integer fields follow through
            // equalsNullSafe, and the first mismatch returns false.
            if (this.id != that.id) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.status, that.status)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.note, that.note)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.tool, that.tool)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.label, that.label)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.batchId, that.batchId)) {
               return false;
            } else if (!PlannerComposables.equalsNullSafe(this.scopeName, that.scopeName)) {
               return false;
            } else {
               return PlannerComposables.equalsNullSafe(this.parentId, that.parentId);
            }
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.id) * 31;
      result = e_2.c(this.status, result, 31);
      String note = this.note;
      // A null note adds 0, so a running value r becomes r * 31, while a note "a" makes it (r +
      // 97) * 31. The same add-then-multiply pattern repeats for each optional field.
      result = (result + (note == null ? 0 : note.hashCode())) * 31;
      String tool = this.tool;
      result = (result + (tool == null ? 0 : tool.hashCode())) * 31;
      String label = this.label;
      result = (result + (label == null ? 0 : label.hashCode())) * 31;
      Integer batchId = this.batchId;
      result = (result + (batchId == null ? 0 : batchId.hashCode())) * 31;
      String scopeName = this.scopeName;
      result = (result + (scopeName == null ? 0 : scopeName.hashCode())) * 31;
      Integer parentId = this.parentId;
      // parentId is added last without a multiply, so a null parentId leaves the running value
      // unchanged.
      return result + (parentId != null ? parentId.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "Step(id=" + this.id + ", status=" + this.status + ", note=" + this.note
              + ", tool=" + this.tool + ", label=" + this.label + ", batchId="
              + this.batchId + ", scopeName=" + this.scopeName + ", parentId=" + this.parentId + ")";
   }
}
