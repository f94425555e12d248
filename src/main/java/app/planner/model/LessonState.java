package app.planner.model;

import app.auth2.CryptoServices;

public enum LessonState {
    Locked("locked"),
    Available("available"),
    Completed("completed"),
    Skipped("skipped"),
    /**
     * Unknown is the only constant whose label is not its lowercase name.
     */
    Unknown("");

    public static final CryptoServices companion = new CryptoServices(28, 0);

    public final String label;

    LessonState(String label) {
        this.label = label;
    }
}
