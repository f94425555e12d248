package app.planner.model;

import androidx.annotation.NonNull;
import app.auth2.CryptoServices;

/**
 * Constants are in Past, Today, Future order. Reordering them changes ordinal() and compareTo
 * results.
 */
public enum DayStatus {
    Past("past"),
    Today("today"),
    Future("future"),
    Unknown("");
    public static final CryptoServices sentinel = new CryptoServices(27, 0);
    @NonNull public final String label;
    DayStatus(@NonNull String label) { this.label = label; }
}
