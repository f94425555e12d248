/*
 * Immutable record of one payment: ids, amount and currency as text, a reference, the method
 * label, a status, a creation stamp and the plan name. Amount is kept as a String, so equality
 * compares text, and "10.0" and "10.00" make different records. Two records with identical fields
 * are interchangeable as keys in sets and maps.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import com.selvidor.app.feature.planner.PlannerComposables;

/**
 * Immutable payment entry. equals compares all nine fields and hashCode folds in the same nine
 * in the same order, so a new field must be added to both.
 */
public final class PaymentRecord {

    public final String id;

    public final String tierCode;

    public final String amount;

    public final String currency;

    public final String reference;

    public final String methodLabel;

    public final String status;

    public final String createdAt;

    /** The name of the plan (tier) the payment is for. */
    public final String planName;

    /**
     * Arguments are stored unchanged, in the order the fields are declared, with no validation.
     */
    public PaymentRecord(String id, String tierCode, String amount, String currency, String reference, String methodLabel, String status, String createdAt, String planName) {
        this.id = id;
        this.tierCode = tierCode;
        this.amount = amount;
        this.currency = currency;
        this.reference = reference;
        this.methodLabel = methodLabel;
        this.status = status;
        this.createdAt = createdAt;
        this.planName = planName;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentRecord)) {
            return false;
        }
        PaymentRecord other = (PaymentRecord) o;
        return PlannerComposables.areEqual(this.id, other.id) && PlannerComposables.areEqual(this.tierCode, other.tierCode) && PlannerComposables.areEqual(this.amount, other.amount) && PlannerComposables.areEqual(this.currency, other.currency) && PlannerComposables.areEqual(this.reference, other.reference) && PlannerComposables.areEqual(this.methodLabel, other.methodLabel) && PlannerComposables.areEqual(this.status, other.status) && PlannerComposables.areEqual(this.createdAt, other.createdAt) && PlannerComposables.areEqual(this.planName, other.planName);
    }

    @Override
    public final int hashCode() {
        // id seeds the hash directly and must be non-null; tierCode is null-guarded and adds 0
        // when absent.
        int result = this.id.hashCode() * 31;
        String tier = this.tierCode;
        // createdAt is hashed with a direct call and must be non-null. planName is the last term
        // and adds 0 when null, so a record without a plan name hashes to 31 times the preceding
        // sum.
        return 31 * (this.createdAt.hashCode() + e_2.c(this.status, e_2.c(this.methodLabel, e_2.c(this.reference, e_2.c(this.currency, e_2.c(this.amount, (result + (tier == null ? 0 : tier.hashCode())) * 31, 31), 31), 31), 31), 31)) + (this.planName == null ? 0 : this.planName.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MyPayment(id=");
        sb.append(this.id);
        sb.append(", tierCode=");
        sb.append(this.tierCode);
        sb.append(", amount=");
        sb.append(this.amount);
        sb.append(", currency=");
        sb.append(this.currency);
        sb.append(", reference=");
        sb.append(this.reference);
        sb.append(", methodLabel=");
        sb.append(this.methodLabel);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", createdAt=");
        sb.append(this.createdAt);
        sb.append(", planName=");
        return UrlBuilder.finish(sb, this.planName, ")");
    }
}
