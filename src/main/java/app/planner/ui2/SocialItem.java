/*
 * Value holder for a social link: a label resource id, an icon, a brand value and a URL. It has
 * field-wise equality, hash and text form. The long brand is compared with q_2.c and formatted
 * with q_2.i, while the other fields use plain comparison and concatenation.
 */
package app.planner.ui2;

import com.selvidor.app.feature.planner.PlannerComposables;
import r0.q_2;
import v0.e_2;

public final class SocialItem {
    public final int labelRes;
    public final e_2 icon;
    public final long brand;
    public final String url;

    public SocialItem(final int labelRes, final e_2 icon, final long brand, final String url) {
        this.labelRes = labelRes;
        this.icon = icon;
        this.brand = brand;
        this.url = url;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof SocialItem)) return false;
        final SocialItem that = (SocialItem) other;
        // labelRes is a primitive int, so it is compared directly; the object fields use the
        // null-tolerant check.
        if (this.labelRes != that.labelRes) return false;
        if (!PlannerComposables.equalsNullSafe(this.icon, that.icon)) return false;
        if (!q_2.c(this.brand, that.brand)) return false;
        if (!PlannerComposables.equalsNullSafe(this.url, that.url)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The fields are mixed in declaration order, multiplying the running value by 31 before
        // each addition. For example, labelRes 1 starts the value at 31 before the icon's hash is
        // added.
        int result = Integer.hashCode(this.labelRes) * 31;
        // Requires a non-null icon and url: equals accepts nulls for both, but this method calls
        // hashCode on them directly and would throw NullPointerException.
        result += this.icon.hashCode();
        result = result * 31 + Long.hashCode(this.brand);
        result = result * 31 + this.url.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        final String brandToString = q_2.i(this.brand);
        return "SocialItem(labelRes=" + this.labelRes + ", icon=" + this.icon + ", brand=" + brandToString + ", url=" + this.url + ")";
    }
}
