package app.planner.model;

import androidx.annotation.NonNull;

/**
 * Constants are in Past, Today, Future order. Reordering them changes ordinal() and compareTo
 * results.
 */
public enum DayStatus {
    Past("past"),
    Today("today"),
    Future("future"),
    Unknown("");
    public static final Object sentinel = new Object();
    @NonNull public final String label;
    DayStatus(@NonNull String label) { this.label = label; }

    /** The label under the name the day parser reads it by. */
    public String getKey() {
        return label;
    }
}
