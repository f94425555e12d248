/*
 * Value holder describing one way to pay: a code, a display label, a kind, instructions, a details
 * map and an optional QR image url. All six fields take part in equals, hashCode and toString in
 * constructor order, so a new field has to be added to each.
 */
package app.planner.model;

import androidx.activity.e_2;
import app.callbacks.UrlBuilder;
import app.data.DetailsMap;
import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.Map;

public final class PaymentMethod {

    public final String code;

    /**
     * Declared as a raw Map but filled from a DetailsMap; the constructor stores that object
     * itself, so later changes to it alter equality and hashing.
     */
    public final Map details;

    public final String instructions;

    public final String kind;

    public final String label;

    public final String qrUrl;

    public PaymentMethod(String code, String label, String kind, String instructions, DetailsMap details, String qrUrl) {
        this.code = code;
        this.label = label;
        this.kind = kind;
        this.instructions = instructions;
        this.details = details;
        this.qrUrl = qrUrl;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PaymentMethod)) {
            return false;
        }
        PaymentMethod paymentMethod = (PaymentMethod) o;
        return PlannerComposables.areEqual(this.code, paymentMethod.code) && PlannerComposables.areEqual(this.label, paymentMethod.label) && PlannerComposables.areEqual(this.kind, paymentMethod.kind) && PlannerComposables.areEqual(this.instructions, paymentMethod.instructions) && PlannerComposables.areEqual(this.details, paymentMethod.details) && PlannerComposables.areEqual(this.qrUrl, paymentMethod.qrUrl);
    }

    @Override
    public final int hashCode() {
        // code is hashed with a direct call and must be non-null; it is multiplied through the
        // whole chain, so it carries the highest weight.
        int result = e_2.c(this.instructions, e_2.c(this.kind, e_2.c(this.label, this.code.hashCode() * 31, 31), 31), 31);
        // details is also hashed directly and must be non-null, while qrUrl below adds 0 when
        // null.
        int withDetails = (this.details.hashCode() + result) * 31;
        String qr = this.qrUrl;
        return withDetails + (qr == null ? 0 : qr.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PaymentMethod(code=");
        sb.append(this.code);
        sb.append(", label=");
        sb.append(this.label);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", instructions=");
        sb.append(this.instructions);
        sb.append(", details=");
        sb.append(this.details);
        sb.append(", qrUrl=");
        // The last field and the closing parenthesis are handed to UrlBuilder.finish, whose result
        // is the returned string.
        return UrlBuilder.finish(sb, this.qrUrl, ")");
    }
}
