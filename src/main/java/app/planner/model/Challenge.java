/*
 * Immutable card data for a challenge: identity and subject text, an AccentColor, a
 * ChallengeStatus, three integer counts (participants, questions, minutes), a timing label,
 * whether the user joined, and a float progress. Values are stored exactly as passed, with no
 * range check on the counts or on myProgress. equals, hashCode and toString each walk all eleven
 * fields in declaration order.
 */
package app.planner.model;

import com.selvidor.app.feature.planner.PlannerComposables;

public final class Challenge {
    public final String id;
    public final String title;
    public final String subject;
    public final AccentColor accent;
    public final ChallengeStatus status;
    public final int participants;
    public final int questionCount;
    public final int durationMinutes;

    public final String timingLabel;
    public final boolean joined;

    public final float myProgress;

    public Challenge(String id, String title, String subject, AccentColor accent, ChallengeStatus status, int participants, int questionCount, int durationMinutes, String timingLabel, boolean joined, float myProgress) {
        this.id = id;
        this.title = title;
        this.subject = subject;
        this.accent = accent;
        this.status = status;
        this.participants = participants;
        this.questionCount = questionCount;
        this.durationMinutes = durationMinutes;
        this.timingLabel = timingLabel;
        this.joined = joined;
        this.myProgress = myProgress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Challenge)) return false;
        Challenge c = (Challenge) o;
        // The enums are compared by reference, and the ints and the boolean by value. myProgress
        // uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which matches how
        // Float.hashCode treats those values.
        return PlannerComposables.equalsNullSafe(this.id, c.id)
                && PlannerComposables.equalsNullSafe(this.title, c.title)
                && PlannerComposables.equalsNullSafe(this.subject, c.subject)
                && this.accent == c.accent
                && this.status == c.status
                && this.participants == c.participants
                && this.questionCount == c.questionCount
                && this.durationMinutes == c.durationMinutes
                && PlannerComposables.equalsNullSafe(this.timingLabel, c.timingLabel)
                && this.joined == c.joined
                && Float.compare(this.myProgress, c.myProgress) == 0;
    }

    @Override
    public final int hashCode() {
        // Folds the fields as h*31+next. Each int adds itself through Integer.hashCode, and joined
        // adds 1 or 0. Example tail: with h at 10, joined true gives 10*31+1 = 311, and then
        // myProgress 0.0f gives 311*31+0 = 9641.
        int h = this.id.hashCode();
        h = h * 31 + this.title.hashCode();
        h = h * 31 + this.subject.hashCode();
        h = h * 31 + this.accent.hashCode();
        h = h * 31 + this.status.hashCode();
        h = h * 31 + Integer.hashCode(this.participants);
        h = h * 31 + Integer.hashCode(this.questionCount);
        h = h * 31 + Integer.hashCode(this.durationMinutes);
        h = h * 31 + this.timingLabel.hashCode();
        h = h * 31 + (this.joined ? 1 : 0);
        h = h * 31 + Float.hashCode(this.myProgress);
        return h;
    }

    @Override
    public final String toString() {
        return "Challenge(id=" + this.id + ", title=" + this.title + ", subject=" + this.subject + ", accent=" + this.accent + ", status=" + this.status + ", participants=" + this.participants + ", questionCount=" + this.questionCount + ", durationMinutes=" + this.durationMinutes + ", timingLabel=" + this.timingLabel + ", joined=" + this.joined + ", myProgress=" + this.myProgress + ")";
    }
}
