/*
 * Stream item carrying a list of suggestion strings, with equality and hash taken straight from
 * that list.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

import java.util.ArrayList;
import java.util.List;

public final class Suggestions implements StreamItem {

    /**
     * The constructor keeps the caller's ArrayList itself; list equality is order-sensitive, and
     * the list must be non-null for hashCode.
     */
    public final List<String> items;

    public Suggestions(ArrayList<String> items) {
        this.items = items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Suggestions)) {
            return false;
        }
        Suggestions other = (Suggestions) o;
        return PlannerComposables.areEqual(this.items, other.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "Suggestions(items=" + this.items + ")";
    }
}
