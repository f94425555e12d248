/*
 * Summary of a schedule reflow: days skipped, days extended, a day count and whether the plan was
 * compressed.
 */
package app.planner.model;

import androidx.activity.e_2;

public final class ReflowNotice {
    public final boolean compressed;
    public final int dayCount;
    public final int extendedDays;
    public final int skippedDays;

    /**
     * Parameters come in the order skipped, extended, dayCount, compressed, which is the reverse
     * of the field declarations; equals, hashCode and toString follow this constructor order.
     */
    public ReflowNotice(int skippedDays, int extendedDays, int dayCount, boolean compressed) {
        this.skippedDays = skippedDays;
        this.extendedDays = extendedDays;
        this.dayCount = dayCount;
        this.compressed = compressed;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReflowNotice)) {
            return false;
        }
        ReflowNotice reflowNotice = (ReflowNotice) o;
        return this.skippedDays == reflowNotice.skippedDays && this.extendedDays == reflowNotice.extendedDays && this.dayCount == reflowNotice.dayCount && this.compressed == reflowNotice.compressed;
    }

    @Override
    public final int hashCode() {
        // compressed adds 1 when true and 0 when false after the last multiply, so two notices
        // that differ only in that flag have hashes one apart.
        return (this.compressed ? 1 : 0) + e_2.c(this.dayCount, e_2.c(this.extendedDays, Integer.hashCode(this.skippedDays) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        return "ReflowNotice(skippedDays=" + this.skippedDays + ", extendedDays=" + this.extendedDays + ", dayCount=" + this.dayCount + ", compressed=" + this.compressed + ")";
    }
}
