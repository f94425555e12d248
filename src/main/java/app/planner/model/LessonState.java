package app.planner.model;


public enum LessonState {
    Locked("locked"),
    Available("available"),
    Completed("completed"),
    Skipped("skipped"),
    /**
     * Unknown is the only constant whose label is not its lowercase name.
     */
    Unknown("");

    public static final Object companion = new Object();

    public final String label;

    LessonState(String label) {
        this.label = label;
    }

    /** The label under the name the day parser reads it by. */
    public String getKey() {
        return label;
    }
}
