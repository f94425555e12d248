package y5;

/**
 * The coach marks (one-time hints) the app shows; {@link #key} is what the "seen" set of the
 * "coach_marks" preferences stores once a mark was dismissed.
 */
public enum CoachMarkId {
    /** The hint over the reader's bookmark ribbons. */
    READER_RIBBONS("reader_ribbons");

    public final String key;

    CoachMarkId(String key) {
        this.key = key;
    }
}
