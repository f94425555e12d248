/*
 * Holds the look of one chip: an icon, two colours packed as longs, and an integer label resource
 * id. Equality compares the colours with ColorOps.sameColor rather than comparing raw longs.
 */
package app.planner.ui;

import app.callbacks.UrlBuilder;
import colors.ColorOps;
import com.selvidor.app.feature.planner.PlannerComposables;
import vectors.IconVector;

public final class ChipStyle {
    public final IconVector icon;
    public final long tint;
    public final long container;
    public final int labelRes;

    public ChipStyle(IconVector icon, long tint, long container, int labelRes) {
        this.icon = icon;
        this.tint = tint;
        this.container = container;
        this.labelRes = labelRes;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ChipStyle)) return false;
        ChipStyle that = (ChipStyle) other;
        // The icon is compared null-safely here, but hashCode calls icon.hashCode() directly.
        if (!PlannerComposables.equalsNullSafe(icon, that.icon)) return false;
        if (!ColorOps.sameColor(tint, that.tint)) return false;
        if (!ColorOps.sameColor(container, that.container)) return false;
        if (labelRes != that.labelRes) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = icon.hashCode() * 31;
        // Each colour long is folded into the running hash by UrlBuilder.combineHash with
        // multiplier 31. Tint goes first, then container, so the order must match the field order
        // in equals.
        result = UrlBuilder.combineHash(tint, result, 31);
        result = UrlBuilder.combineHash(container, result, 31);
        result = result + labelRes;
        return result;
    }

    @Override
    public String toString() {
        return "Quad(icon=" + icon + ", tint=" + ColorOps.colorToString(tint) + ", container=" + ColorOps.colorToString(container) + ", labelRes=" + labelRes + ")";
    }
}
